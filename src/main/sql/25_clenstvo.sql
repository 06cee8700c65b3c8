-- Membership area: membership packages (image = drawable file name, which must contain a '.', e.g. paket_1.png) and the general membership info text (one row, HTML).
CREATE TABLE clenski_paketi (naslov TEXT, parola TEXT, image TEXT, tekst TEXT);
INSERT INTO clenski_paketi VALUES ('Основно членство', 'Помош на пат низ цела Македонија', 'paket_1.png', '<p>Бесплатна помош на пат и влечење до 30 km.</p><p>Годишна членарина: <b>1.200 денари</b>.</p>');
INSERT INTO clenski_paketi VALUES ('Семејно членство', 'Едно членство за сите возила во домот', 'paket_2.png', '<p>Помош на пат за две возила од исто домаќинство и попуст на технички преглед.</p><p>Годишна членарина: <b>2.000 денари</b>.</p>');
INSERT INTO clenski_paketi VALUES ('Премиум членство', 'Сигурност и во странство', 'paket_3.png', '<p>Помош на пат во Македонија и во Европа, замена возило и сместување при дефект.</p><p>Годишна членарина: <b>3.500 денари</b>.</p>');

CREATE TABLE clenstvo_info (tekst TEXT);
INSERT INTO clenstvo_info VALUES ('<p>Членовите на АМСМ добиваат помош на пат 24 часа, попусти на технички преглед и на услугите на нашите партнери.</p><p>Зачленете се во секоја канцеларија на АМСМ или преку апликацијата.</p>');

INSERT INTO menu (rowid, title, logo, sort) VALUES (10, 'Членство', 'menu_clenstvo', 10);
