-- Parking zones in Skopje: zone index (colour as hex without '#', master 1 = outer area drawn first, master 0 = paid zone listed with price, pin and order) and the polygon points of each zone, for the city and for the Centar municipality.
CREATE TABLE zoniIndex (zona TEXT, color TEXT, master INTEGER, pinLat TEXT, pinLong TEXT, cena TEXT, maxtime TEXT, opis TEXT, orderm TEXT);
INSERT INTO zoniIndex VALUES ('Скопје-центар', '3366CC', 1, '41.99300', '21.41400', '0', '0', 'Пошироко подрачје на градскиот центар.', '0');
INSERT INTO zoniIndex VALUES ('Б1', '009933', 0, '41.99820', '21.41950', '20', '3', 'Дебар Маало и Градски парк, плаќање со СМС или на паркомат.', '3');
INSERT INTO zoniIndex VALUES ('А1', 'FF0000', 0, '41.99620', '21.43180', '30', '2', 'Плоштад Македонија и кејот на Вардар, плаќање со СМС или на паркомат.', '1');
INSERT INTO zoniIndex VALUES ('А2', 'FF9900', 0, '42.00120', '21.43720', '30', '2', 'Старата чаршија и Бит пазар, плаќање со СМС или на паркомат.', '2');

-- Points of each zone in drawing order; the app closes the polygon itself.
CREATE TABLE zoni (Zona TEXT, Long TEXT, Lat TEXT);
INSERT INTO zoni VALUES ('Скопје-центар', '21.41200', '42.00450');
INSERT INTO zoni VALUES ('Скопје-центар', '21.44400', '42.00500');
INSERT INTO zoni VALUES ('Скопје-центар', '21.44500', '41.99150');
INSERT INTO zoni VALUES ('Скопје-центар', '21.41300', '41.99100');
INSERT INTO zoni VALUES ('А1', '21.42850', '41.99850');
INSERT INTO zoni VALUES ('А1', '21.43450', '41.99900');
INSERT INTO zoni VALUES ('А1', '21.43500', '41.99400');
INSERT INTO zoni VALUES ('А1', '21.42900', '41.99350');
INSERT INTO zoni VALUES ('А2', '21.43350', '42.00250');
INSERT INTO zoni VALUES ('А2', '21.43680', '42.00400');
INSERT INTO zoni VALUES ('А2', '21.44000', '42.00300');
INSERT INTO zoni VALUES ('А2', '21.44100', '41.99950');
INSERT INTO zoni VALUES ('А2', '21.43480', '41.99920');
INSERT INTO zoni VALUES ('Б1', '21.41500', '42.00050');
INSERT INTO zoni VALUES ('Б1', '21.42280', '42.00100');
INSERT INTO zoni VALUES ('Б1', '21.42350', '41.99650');
INSERT INTO zoni VALUES ('Б1', '21.41600', '41.99600');

CREATE TABLE zoniIndexCentar (zona TEXT, color TEXT, master INTEGER, pinLat TEXT, pinLong TEXT, cena TEXT, maxtime TEXT, opis TEXT, orderm TEXT);
INSERT INTO zoniIndexCentar VALUES ('Општина Центар', '6633CC', 1, '41.98680', '21.41300', '0', '0', 'Подрачје на Општина Центар.', '0');
INSERT INTO zoniIndexCentar VALUES ('Ц1', 'CC0033', 0, '41.99470', '21.42320', '30', '2', 'Бункер и Мавровка, плаќање со СМС или на паркомат.', '1');
INSERT INTO zoniIndexCentar VALUES ('Ц2', '0099CC', 0, '41.99020', '21.41650', '20', '3', 'Капиштец и Водњанска, плаќање со СМС или на паркомат.', '3');
INSERT INTO zoniIndexCentar VALUES ('Ц3', 'FFCC00', 0, '41.99320', '21.43400', '30', '2', 'Околу ГТЦ и Рамстор, плаќање со СМС или на паркомат.', '2');

CREATE TABLE zoniCentar (zona TEXT, Long TEXT, Lat TEXT);
INSERT INTO zoniCentar VALUES ('Општина Центар', '21.41000', '41.99750');
INSERT INTO zoniCentar VALUES ('Општина Центар', '21.44200', '41.99800');
INSERT INTO zoniCentar VALUES ('Општина Центар', '21.44300', '41.98700');
INSERT INTO zoniCentar VALUES ('Општина Центар', '21.41100', '41.98600');
INSERT INTO zoniCentar VALUES ('Ц1', '21.42000', '41.99650');
INSERT INTO zoniCentar VALUES ('Ц1', '21.42600', '41.99680');
INSERT INTO zoniCentar VALUES ('Ц1', '21.42650', '41.99300');
INSERT INTO zoniCentar VALUES ('Ц1', '21.42050', '41.99250');
INSERT INTO zoniCentar VALUES ('Ц2', '21.41300', '41.99200');
INSERT INTO zoniCentar VALUES ('Ц2', '21.41950', '41.99250');
INSERT INTO zoniCentar VALUES ('Ц2', '21.42000', '41.98850');
INSERT INTO zoniCentar VALUES ('Ц2', '21.41350', '41.98800');
INSERT INTO zoniCentar VALUES ('Ц3', '21.43000', '41.99550');
INSERT INTO zoniCentar VALUES ('Ц3', '21.43700', '41.99600');
INSERT INTO zoniCentar VALUES ('Ц3', '21.43800', '41.99100');
INSERT INTO zoniCentar VALUES ('Ц3', '21.43100', '41.99050');
