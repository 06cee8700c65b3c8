-- The news row of the home menu.
INSERT INTO menu (rowid, title, logo, sort) VALUES (17, 'Известувања', 'menu_izvestuvanja', 17);
