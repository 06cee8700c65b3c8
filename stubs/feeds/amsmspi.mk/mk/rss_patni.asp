<?xml version="1.0" encoding="utf-8"?>
<!-- Stand-in for the road news feed (PatniNovosti lists titles and dates, a tap opens the item). -->
<rss version="2.0">
	<channel>
		<title>Патни новости</title>
		<link>http://amsmspi.mk/</link>
		<item>
			<title>Привремена регулација на сообраќајот на автопатот кај Миладиновци</title>
			<link>http://amsmspi.mk/mk/novost/1</link>
			<description><![CDATA[Поради реконструкција сообраќајот се одвива во една лента.#Се препорачува користење на обиколниот пат.]]></description>
			<datum>12.12.2026</datum>
		</item>
		<item>
			<title>Нов режим на наплата</title>
			<link>http://amsmspi.mk/mk/novost/2</link>
			<description>Од 1 јануари наплатата е и со електронски уред.</description>
			<datum>10.12.2026</datum>
		</item>
	</channel>
</rss>
