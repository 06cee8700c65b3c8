-- The home menu rows of the partner programme and the AMSM Turs travel agency.
INSERT INTO menu (rowid, title, logo, sort) VALUES (7, 'Партнер програма', 'menu_partner', 7);
INSERT INTO menu (rowid, title, logo, sort) VALUES (8, 'АМСМ Турс', 'menu_turs', 8);
