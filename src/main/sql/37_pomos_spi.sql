-- The home menu rows of road assistance and the SPI menu (its items are in 29_spi.sql).
INSERT INTO menu (rowid, title, logo, sort) VALUES (2, 'Помош на пат', 'menu_pomos', 2);
INSERT INTO menu (rowid, title, logo, sort) VALUES (3, 'АМСМ СПИ', 'menu_spi', 3);
