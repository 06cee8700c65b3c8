-- AMSM road assistance and information (SPI): part-menu items (naslov) with their HTML text (tekst).
CREATE TABLE SPIpartMenu (naslov TEXT, tekst TEXT);
INSERT INTO SPIpartMenu VALUES ('Помош на пат 196', '<p>Јавете се на <b>196</b> од секој телефон, 24 часа секој ден, за помош на пат низ цела Македонија.</p>');
INSERT INTO SPIpartMenu VALUES ('Влечење на возила', '<p>Возилата на АМСМ го влечат Вашето возило до најблискиот сервис или до Вашиот дом.</p>');
INSERT INTO SPIpartMenu VALUES ('Попусти за членови', '<p>Членовите на АМСМ имаат бесплатна помош на пат и попуст при влечење.</p>');
