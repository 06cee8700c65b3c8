-- Home menu rows of the club (news and magazine) and of Show your card.
INSERT INTO menu (rowid, title, logo, sort) VALUES (6, 'Клуб Мобилити', 'menu_klub', 6);
INSERT INTO menu (rowid, title, logo, sort) VALUES (9, 'Show your card', 'menu_syc', 9);
