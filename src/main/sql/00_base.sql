-- The home menu (read by rowid, ordered by sort), the SOS phone numbers and the database's update mark.
CREATE TABLE menu (title TEXT, logo TEXT, sort INTEGER);
INSERT INTO menu (rowid, title, logo, sort) VALUES (1, 'SOS телефони', 'menu_sos', 1);

CREATE TABLE broevi (col_1 TEXT, col_2 TEXT, col_3 TEXT, mOrder INTEGER);
INSERT INTO broevi VALUES ('1', 'Полиција', '192', 1);
INSERT INTO broevi VALUES ('1', 'Брза помош', '194', 2);
INSERT INTO broevi VALUES ('1', 'Противпожарна', '193', 3);
INSERT INTO broevi VALUES ('1', 'Помош на пат АМСМ', '196', 4);
INSERT INTO broevi VALUES ('2', 'Информативен центар АМСМ', '023181181', 5);
INSERT INTO broevi VALUES ('2', 'Дежурна аптека Скопје', '023100100', 6);
INSERT INTO broevi VALUES ('2', 'Центар за управување со кризи', '195', 7);

CREATE TABLE lastUpdate (id INTEGER PRIMARY KEY, lupdate TEXT, chksum TEXT);
INSERT INTO lastUpdate VALUES (1, '2026-01-01 00:00', '0');
