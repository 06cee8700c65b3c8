-- Driving school area: menu items (Naslov) with their HTML text (Tekst).
CREATE TABLE avtoskola (Naslov TEXT, Tekst TEXT);
INSERT INTO avtoskola VALUES ('За авто школата', '<p>Авто школата на АМСМ обучува кандидати за возачи повеќе од 50 години во Скопје, Битола и Охрид.</p>');
INSERT INTO avtoskola VALUES ('Обука за Б категорија', '<p>Обуката има теоретски дел и 36 часа практично возење со искусен инструктор.</p>');
INSERT INTO avtoskola VALUES ('Ценовник', '<p>Обука за Б категорија: <b>25.000 денари</b>.</p><p>Членовите на АМСМ имаат 10% попуст.</p>');

INSERT INTO menu (rowid, title, logo, sort) VALUES (11, 'Авто школа', 'menu_avto_skola', 11);
