-- Insurance broker area (Мобилити Брокер): reference clients, FAQ, compulsory insurances, insurance types, partner insurance companies with logo drawables, and branch offices.
CREATE TABLE brokerRefLista (naziv TEXT);
INSERT INTO brokerRefLista VALUES ('Транспорт Вардар ДООЕЛ, Скопје');
INSERT INTO brokerRefLista VALUES ('Градба Пелистер АД, Битола');
INSERT INTO brokerRefLista VALUES ('Езеро Турс ДОО, Охрид');
INSERT INTO brokerRefLista VALUES ('Авто Центар Исток ДООЕЛ, Штип');

-- text is HTML.
CREATE TABLE brokerCPP (prasanje TEXT, text TEXT);
INSERT INTO brokerCPP VALUES ('Што е осигурителен брокер?', '<p>Брокерот е посредник кој за Вас ја избира најповолната понуда од повеќе осигурителни компании.</p>');
INSERT INTO brokerCPP VALUES ('Дали услугите на брокерот дополнително се плаќаат?', '<p>Не. Провизијата ја плаќа осигурителната компанија, а не клиентот.</p>');
INSERT INTO brokerCPP VALUES ('Што да направам ако имам штета на возилото?', '<p>Јавете се на <b>02/3181-400</b> и нашите агенти ќе Ви помогнат при пријавата на штетата.</p>');

-- text is HTML.
CREATE TABLE brokerZadolOsig (naziv TEXT, text TEXT);
INSERT INTO brokerZadolOsig VALUES ('Автоодговорност', '<p>Задолжително осигурување од одговорност за штети што возилото ги предизвикува на трети лица.</p>');
INSERT INTO brokerZadolOsig VALUES ('Осигурување на патници во јавен превоз', '<p>Задолжително осигурување на патниците од последици на несреќен случај.</p>');
INSERT INTO brokerZadolOsig VALUES ('Зелен картон', '<p>Осигурување од автоодговорност при патување во странство.</p>');

-- tekst is HTML.
CREATE TABLE brokerOsig (naslov TEXT, tekst TEXT);
INSERT INTO brokerOsig VALUES ('Каско осигурување', '<p>Осигурување на Вашето возило од оштетување, кражба и природни непогоди.</p>');
INSERT INTO brokerOsig VALUES ('Осигурување на имот', '<p>Осигурување на домот и покуќнината од пожар, поплава и кражба.</p>');
INSERT INTO brokerOsig VALUES ('Патничко здравствено осигурување', '<p>Покритие на трошоците за лекување при патување во странство.</p>');

-- slika is the logo drawable file name (the app drops the extension and looks the name up); "##" in naziv is a line break.
CREATE TABLE brokerOsigKomp (naziv TEXT, slika TEXT);
INSERT INTO brokerOsigKomp VALUES ('Осигурителна компанија Вардар##АД Скопје', 'logo_osig_1.png');
INSERT INTO brokerOsigKomp VALUES ('Осигурителна компанија Пелагонија##АД Битола', 'logo_osig_2.png');
INSERT INTO brokerOsigKomp VALUES ('Осигурителна компанија Охридска##АД Охрид', 'logo_osig_3.png');

-- Branch offices; "##" in naziv and adresa is a line break.
CREATE TABLE brokerEks (naziv TEXT, adresa TEXT, tel1 TEXT, tel2 TEXT, tel3 TEXT, faks TEXT, web TEXT, email TEXT, embs TEXT, edbs TEXT, smetka TEXT, sifra TEXT, grad TEXT);
INSERT INTO brokerEks VALUES ('Мобилити Брокер##Централа Скопје', 'бул. Партизански одреди бр. 15##1000 Скопје', '02/3181-400', '02/3181-401', '02/3181-402', '02/3181-409', 'http://www.amsm.mk', 'broker@amsm.mk', '6543210', '4030009876543', '300000001234567', '66.22', 'Скопје');
INSERT INTO brokerEks VALUES ('Мобилити Брокер##Експозитура Битола', 'ул. Првомајска бр. 12##7000 Битола', '047/228-400', '047/228-401', '047/228-402', '047/228-409', 'http://www.amsm.mk', 'broker.bitola@amsm.mk', '6543210', '4030009876543', '300000001234567', '66.22', 'Битола');
INSERT INTO brokerEks VALUES ('Мобилити Брокер##Експозитура Охрид', 'ул. Туристичка бр. 40##6000 Охрид', '046/262-400', '046/262-401', '046/262-402', '046/262-409', 'http://www.amsm.mk', 'broker.ohrid@amsm.mk', '6543210', '4030009876543', '300000001234567', '66.22', 'Охрид');

INSERT INTO menu (rowid, title, logo, sort) VALUES (14, 'Осигурителен брокер', 'menu_broker', 14);
