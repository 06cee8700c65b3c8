-- AMSM Turs travel agency: flight offers from Skopje via a hub city (destinacija), price in EUR (cena) and carrier logo drawable file name (img, must contain a '.').
CREATE TABLE aviobileti (destinacija TEXT, cena TEXT, img TEXT);
INSERT INTO aviobileti VALUES ('Истанбул', '159', 'avio_1.png');
INSERT INTO aviobileti VALUES ('Виена', '189', 'avio_2.png');
INSERT INTO aviobileti VALUES ('Цирих', '210', 'avio_3.png');
