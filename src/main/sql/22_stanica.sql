-- Technical inspection stations area: part menu texts, inspection info, registration documents, international documents, other services and the list of stations (read by rowid = list position + 1).
CREATE TABLE stanicaTehnPregledPartMenu (naslov TEXT, tekst TEXT);
INSERT INTO stanicaTehnPregledPartMenu VALUES ('За станиците за технички преглед', '<p>АМСМ има мрежа од станици за технички преглед низ цела Македонија.</p><p>Прегледот го вршат обучени контролори со современа опрема.</p>');
INSERT INTO stanicaTehnPregledPartMenu VALUES ('Регистрација на возила', '<p>На станиците можете да го регистрирате возилото на едно место: технички преглед, осигурување и сообраќајна дозвола.</p>');
INSERT INTO stanicaTehnPregledPartMenu VALUES ('Ценовник на услуги', '<p>Технички преглед на патничко возило: <b>900 денари</b>.</p><p>Членовите на АМСМ имаат <b>10% попуст</b>.</p>');

-- "##" in tekst is a line break.
CREATE TABLE tehnPregled (naslov TEXT, podnaslov TEXT, tekst TEXT);
INSERT INTO tehnPregled VALUES ('Редовен технички преглед', 'Се врши пред секоја регистрација на возилото.', 'Потребни документи:##- сообраќајна дозвола##- полиса за задолжително осигурување');
INSERT INTO tehnPregled VALUES ('Вонреден технички преглед', 'Се врши по сообраќајна несреќа или преправка на возилото.', 'Потребни документи:##- сообраќајна дозвола##- записник или решение од надлежен орган');
INSERT INTO tehnPregled VALUES ('Преглед на возила на плин', 'Задолжителен за возила со уграден плински уред.', 'Потребни документи:##- атест за плинскиот уред##- сообраќајна дозвола');

-- "##" in dokumenti is a line break.
CREATE TABLE dokRegistracija (tipVozilo TEXT, dokumenti TEXT);
INSERT INTO dokRegistracija VALUES ('Патнички автомобил', '- сообраќајна дозвола##- лична карта на сопственикот##- полиса за осигурување');
INSERT INTO dokRegistracija VALUES ('Мотоцикл', '- сообраќајна дозвола##- лична карта на сопственикот##- полиса за осигурување');
INSERT INTO dokRegistracija VALUES ('Товарно возило', '- сообраќајна дозвола##- тахографски лист##- полиса за осигурување');

-- "##" in tekst is a line break.
CREATE TABLE medjDok (naslov TEXT, podnaslov TEXT, tekst TEXT);
INSERT INTO medjDok VALUES ('Меѓународна возачка дозвола', 'Важи една година во повеќе од 150 држави.', 'Потребно:##- возачка дозвола##- една фотографија');
INSERT INTO medjDok VALUES ('Зелен картон', 'Доказ за осигурување на возилото во странство.', 'Се издава заедно со полисата за задолжително осигурување.');
INSERT INTO medjDok VALUES ('Карнет ATA', 'Царински документ за привремен извоз на стока.', 'Потребно:##- список на стоката##- банкарска гаранција');

-- International travel documents (tekst is HTML).
CREATE TABLE medjDok1 (naslov TEXT, tekst TEXT);
INSERT INTO medjDok1 VALUES ('Меѓународна возачка дозвола', '<p>Се издава во сите канцеларии на АМСМ за 15 минути.</p><p>Потребни се возачка дозвола и една фотографија.</p>');
INSERT INTO medjDok1 VALUES ('Зелен картон', '<p>Доказ дека возилото е осигурано во државите членки на системот <b>Зелена карта</b>.</p>');
INSERT INTO medjDok1 VALUES ('Патен лист за странство', '<p>Препорачан документ за возила што не се во сопственост на возачот.</p>');

-- "##" in tekst is a line break.
CREATE TABLE ostUslugi (naslov TEXT, podnaslov TEXT, tekst TEXT);
INSERT INTO ostUslugi VALUES ('Перење на возила', 'Достапно на станицата во Скопје.', 'Работно време:##понеделник – сабота, 08:00 – 20:00');
INSERT INTO ostUslugi VALUES ('Замена на гуми', 'Сезонска замена и чување на гуми.', 'Цена за замена на четири гуми:##600 денари');
INSERT INTO ostUslugi VALUES ('Дијагностика', 'Компјутерска дијагностика на возилото.', 'Цена:##500 денари, со попуст за членови на АМСМ');

-- Stations: rowid 1..n is the list order; every contact field is filled.
CREATE TABLE stanTehnpregled (name TEXT, adress TEXT, tel1 TEXT, tel2 TEXT, fax TEXT, email TEXT, lat TEXT, long TEXT);
INSERT INTO stanTehnpregled VALUES ('СТП Скопје – Автокоманда', 'ул. Борис Трајковски бр. 2, 1000 Скопје', '02/3181-200', '02/3181-201', '02/3181-209', 'stp.skopje@amsm.mk', '42.00510', '21.46140');
INSERT INTO stanTehnpregled VALUES ('СТП Битола', 'ул. Индустриска бр. 8, 7000 Битола', '047/228-250', '047/228-251', '047/228-259', 'stp.bitola@amsm.mk', '41.02480', '21.31900');
INSERT INTO stanTehnpregled VALUES ('СТП Охрид', 'ул. Туристичка бр. 75, 6000 Охрид', '046/262-350', '046/262-351', '046/262-359', 'stp.ohrid@amsm.mk', '41.12170', '20.79520');
INSERT INTO stanTehnpregled VALUES ('СТП Штип', 'ул. Ванчо Прке бр. 30, 2000 Штип', '032/391-400', '032/391-401', '032/391-409', 'stp.stip@amsm.mk', '41.74420', '22.19360');

INSERT INTO menu (rowid, title, logo, sort) VALUES (12, 'Станица за технички преглед', 'menu_teh_pregled', 12);
