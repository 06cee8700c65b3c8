-- AMSM Trejd shop: one text row; "##" is a line break, "####" a blank line and "#LI#" starts a dash item.
CREATE TABLE amsmTrejd (text TEXT);
INSERT INTO amsmTrejd VALUES ('<b>АМСМ Трејд</b> е продавница за автоделови и опрема во рамките на АМСМ.##Нашата понуда:#LI#гуми и акумулатори#LI#моторни масла#LI#опрема за возила####Посетете не на бул. Партизански одреди бр. 15, Скопје, или јавете се на 02/3181-500.');

INSERT INTO menu (rowid, title, logo, sort) VALUES (15, 'АМСМ Трејд', 'menu_trejd', 15);
