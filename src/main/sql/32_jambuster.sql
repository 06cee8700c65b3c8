-- The jam reports row of the home menu.
INSERT INTO menu (rowid, title, logo, sort) VALUES (16, 'Џем репортер', 'menu_jambuster', 16);
