<?xml version="1.0" encoding="utf-8"?>
<!-- Stand-in for the daily road information feed (DnevniInfo shows the first item). -->
<rss version="2.0">
	<channel>
		<title>Дневни информации</title>
		<link>http://www.roadinfo.example/</link>
		<item>
			<title>Дневна информација за 13.12.</title>
			<link>http://www.roadinfo.example/mk/dnevni/1</link>
			<description><![CDATA[Патиштата се суви и проодни.<br>Се препорачува внимателно возење поради магла во котлините.]]></description>
			<category>dnevni</category>
		</item>
		<item>
			<title>Дневна информација за 12.12.</title>
			<link>http://www.roadinfo.example/mk/dnevni/2</link>
			<description><![CDATA[Мокри коловози во западниот дел на земјата.]]></description>
			<category>dnevni</category>
		</item>
	</channel>
</rss>
