-- Fuel prices: its home menu row (the prices come from the fuel feed).
INSERT INTO menu (rowid, title, logo, sort) VALUES (5, 'Цени на горива', 'menu_gorivo', 5);
