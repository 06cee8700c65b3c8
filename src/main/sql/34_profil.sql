-- The profile row of the home menu (the profile and vehicle log live in SharedPreferences).
INSERT INTO menu (rowid, title, logo, sort) VALUES (18, 'Профил', 'menu_profil', 18);
