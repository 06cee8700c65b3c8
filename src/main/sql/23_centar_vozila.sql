-- Vehicle centre area: its menu (text pages and the four simple lists), authorisations, regulations, vehicle categories, FAQ, contacts and examination centres.
-- Menu, ordered by sort. A row with text other than '' or '0' opens that HTML text; otherwise hasSimpleList picks the list:
-- 1 = categorisation (centarVozilaKategorizacija), 2 = FAQ (centarVozilaCPP), 3 = contact (centarVozilaKontakt), 4 = examination centres (CentarVozilaispitni).
CREATE TABLE centarVozila (naslov TEXT, text TEXT, hasSimpleList INTEGER, sort INTEGER);
INSERT INTO centarVozila VALUES ('За Центарот за возила', '<p>Центарот за возила при АМСМ врши хомологација и проверка на усогласеноста на возилата со прописите.</p>', 0, 1);
INSERT INTO centarVozila VALUES ('Категоризација на возила', '0', 1, 2);
INSERT INTO centarVozila VALUES ('Хомологација', '<p>Секое возило што прв пат се регистрира во Македонија мора да има потврда за хомологација.</p><p>Барањето се поднесува во Центарот со документите за возилото.</p>', 0, 3);
INSERT INTO centarVozila VALUES ('Често поставувани прашања', '0', 2, 4);
INSERT INTO centarVozila VALUES ('Испитни центри', '0', 4, 5);
INSERT INTO centarVozila VALUES ('Контакт', '0', 3, 6);

CREATE TABLE centarVozilaOvlastuvanja (naslov TEXT, link TEXT);
INSERT INTO centarVozilaOvlastuvanja VALUES ('Овластување за хомологација на возила', 'http://www.amsm.mk/centar-za-vozila/ovlastuvanje-homologacija.pdf');
INSERT INTO centarVozilaOvlastuvanja VALUES ('Овластување за испитување на возила', 'http://www.amsm.mk/centar-za-vozila/ovlastuvanje-ispituvanje.pdf');
INSERT INTO centarVozilaOvlastuvanja VALUES ('Акредитација на испитна лабораторија', 'http://www.amsm.mk/centar-za-vozila/akreditacija.pdf');

CREATE TABLE centarVozilaPropisi (naslov TEXT, podnaslov TEXT, link TEXT);
INSERT INTO centarVozilaPropisi VALUES ('Закон за возила', 'Основен закон за возилата и нивната регистрација', 'http://www.amsm.mk/centar-za-vozila/zakon-za-vozila.pdf');
INSERT INTO centarVozilaPropisi VALUES ('Правилник за хомологација', 'Постапка за одобрување на типот на возилото', 'http://www.amsm.mk/centar-za-vozila/pravilnik-homologacija.pdf');
INSERT INTO centarVozilaPropisi VALUES ('Правилник за категоризација', 'Поделба на возилата по категории', 'http://www.amsm.mk/centar-za-vozila/pravilnik-kategorizacija.pdf');

-- text is HTML.
CREATE TABLE centarVozilaKategorizacija (naslov TEXT, text TEXT);
INSERT INTO centarVozilaKategorizacija VALUES ('Категорија L – мотоцикли', '<p>Моторни возила со две или три тркала, мопеди и мотоцикли.</p>');
INSERT INTO centarVozilaKategorizacija VALUES ('Категорија M – патнички возила', '<p>Моторни возила за превоз на патници со најмалку четири тркала.</p>');
INSERT INTO centarVozilaKategorizacija VALUES ('Категорија N – товарни возила', '<p>Моторни возила за превоз на товар со најмалку четири тркала.</p>');
INSERT INTO centarVozilaKategorizacija VALUES ('Категорија O – приклучни возила', '<p>Приколки и полуприколки што ги влече моторно возило.</p>');

-- text is HTML.
CREATE TABLE centarVozilaCPP (naslov TEXT, text TEXT);
INSERT INTO centarVozilaCPP VALUES ('Колку трае постапката за хомологација?', '<p>Обично до три работни дена од денот на прегледот на возилото.</p>');
INSERT INTO centarVozilaCPP VALUES ('Кои документи ми се потребни?', '<p>Сообраќајна дозвола од странство, купопродажен договор и царинска декларација.</p>');
INSERT INTO centarVozilaCPP VALUES ('Дали возилото мора да дојде во Центарот?', '<p>Да, возилото се прегледува лично во Центарот за возила во Скопје.</p>');

-- Contacts; the simple-list contact screen shows the first row (one phone number in tel). "##" in name and workingTime is a line break.
CREATE TABLE centarVozilaKontakt (name TEXT, address TEXT, tel TEXT, email TEXT, workingTime TEXT, clen1 TEXT, titula1 TEXT, email1 TEXT, clen2 TEXT, titula2 TEXT, email2 TEXT, clen3 TEXT, titula3 TEXT, email3 TEXT, fax TEXT);
INSERT INTO centarVozilaKontakt VALUES ('Центар за возила##АМСМ Скопје', 'ул. Борис Трајковски бр. 2, 1000 Скопје', '02/3181-300', 'centar.vozila@amsm.mk', 'Работно време:##понеделник – петок, 08:00 – 16:00', 'Раководител на Центарот', 'Раководител', 'rakovoditel.cv@amsm.mk', 'Служба за хомологација', 'Инженер за хомологација', 'homologacija@amsm.mk', 'Служба за испитување', 'Инженер за испитување', 'ispituvanje@amsm.mk', '02/3181-309');
INSERT INTO centarVozilaKontakt VALUES ('Центар за возила##Подрачна единица Битола', 'ул. Индустриска бр. 8, 7000 Битола', '047/228-300', 'cv.bitola@amsm.mk', 'Работно време:##понеделник – петок, 08:00 – 15:00', 'Раководител на единицата', 'Раководител', 'cv.bitola.rakovoditel@amsm.mk', '', '', '', '', '', '', '047/228-309');

-- Examination centres; tel holds one or more numbers separated by ';'.
CREATE TABLE CentarVozilaispitni (name TEXT, addres TEXT, tel TEXT, mail TEXT);
INSERT INTO CentarVozilaispitni VALUES ('Испитен центар Скопје', 'ул. Борис Трајковски бр. 2, 1000 Скопје', '02/3181-310;02/3181-311', 'ispiten.skopje@amsm.mk');
INSERT INTO CentarVozilaispitni VALUES ('Испитен центар Битола', 'ул. Индустриска бр. 8, 7000 Битола', '047/228-310', 'ispiten.bitola@amsm.mk');
INSERT INTO CentarVozilaispitni VALUES ('Испитен центар Штип', 'ул. Ванчо Прке бр. 30, 2000 Штип', '032/391-410;032/391-411', 'ispiten.stip@amsm.mk');

INSERT INTO menu (rowid, title, logo, sort) VALUES (13, 'Центар за возила', 'menu_centar_vozila', 13);
