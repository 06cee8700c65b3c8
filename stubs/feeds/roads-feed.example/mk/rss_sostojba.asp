<?xml version="1.0" encoding="utf-8"?>
<!-- Stand-in for the road conditions feed (SostojbaNaPatistata_Slave lists every item). -->
<rss version="2.0">
	<channel>
		<title>Состојба на патиштата</title>
		<item>
			<title>Автопат Скопје – Велес</title>
			<description><![CDATA[Сув коловоз,<br> нормално одвивање на сообраќајот.]]></description>
		</item>
		<item>
			<title>Магистрален пат Кичево – Охрид</title>
			<description><![CDATA[Мокар коловоз на превојот Пресека.]]></description>
		</item>
		<item>
			<title>Регионален пат Берово – Пехчево</title>
			<description><![CDATA[Снег на коловозот, задолжителна зимска опрема.]]></description>
		</item>
	</channel>
</rss>
