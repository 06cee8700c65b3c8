<?xml version="1.0" encoding="utf-8"?>
<!-- Stand-in for the AMSM Turs travel offers feed: one item per offer, with its picture and page. -->
<rss version="2.0">
	<channel>
		<title>АМСМ Турс</title>
		<link>http://www.travel-agency.example/</link>
		<image>
			<title>АМСМ Турс</title>
			<url>http://www.travel-agency.example/sliki/logo.png</url>
			<link>http://www.travel-agency.example/</link>
		</image>
		<item>
			<title>Истанбул за викенд</title>
			<link>http://www.travel-agency.example/ponudi/istanbul.html</link>
			<description>3 ноќевања со авионски билет, од 199 EUR</description>
			<image>http://www.travel-agency.example/sliki/istanbul.png</image>
			<category>патувања</category>
		</item>
		<item>
			<title>Лето во Охрид</title>
			<link>http://www.travel-agency.example/ponudi/ohrid.html</link>
			<description>7 ноќевања со појадок, од 245 EUR</description>
			<image>http://www.travel-agency.example/sliki/ohrid leto.png</image>
			<category>патувања</category>
		</item>
	</channel>
</rss>
