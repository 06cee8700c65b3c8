-- Auto-moto societies (AMD) across Macedonia: contacts, service flags usl1..usl8 ("1"/"0") and map location; read by rowid = list position + 1.
CREATE TABLE amd (name TEXT, adress TEXT, tel1 TEXT, tel2 TEXT, fax TEXT, email TEXT, usl1 TEXT, usl2 TEXT, usl3 TEXT, usl4 TEXT, usl5 TEXT, usl6 TEXT, usl7 TEXT, usl8 TEXT, lat TEXT, long TEXT);
INSERT INTO amd VALUES ('АМД Скопје', 'бул. Партизански одреди бр. 15, 1000 Скопје', '02/3181-181', '02/3181-182', '02/3181-190', 'amd.skopje@amsm.mk', '1', '1', '1', '1', '1', '1', '1', '1', '41.99810', '21.41690');
INSERT INTO amd VALUES ('АМД Битола', 'ул. Првомајска бр. 12, 7000 Битола', '047/228-200', '047/228-201', '047/228-210', 'amd.bitola@amsm.mk', '1', '0', '1', '1', '0', '1', '1', '0', '41.03140', '21.33470');
INSERT INTO amd VALUES ('АМД Охрид', 'ул. Туристичка бр. 40, 6000 Охрид', '046/262-300', '046/262-301', '046/262-310', 'amd.ohrid@amsm.mk', '1', '1', '0', '1', '1', '0', '1', '0', '41.11720', '20.80160');
INSERT INTO amd VALUES ('АМД Куманово', 'ул. Октомвриска револуција бр. 5, 1300 Куманово', '031/421-500', '031/421-501', '031/421-510', 'amd.kumanovo@amsm.mk', '1', '0', '0', '1', '0', '0', '0', '1', '42.13220', '21.71440');
INSERT INTO amd VALUES ('АМД Струмица', 'ул. Маршал Тито бр. 20, 2400 Струмица', '034/345-600', '034/345-601', '034/345-610', 'amd.strumica@amsm.mk', '1', '1', '1', '0', '1', '1', '1', '0', '41.43750', '22.64270');

INSERT INTO menu (rowid, title, logo, sort) VALUES (4, 'Авто-мото друштва', 'menu_amd', 4);
