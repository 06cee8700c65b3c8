<?xml version="1.0" encoding="utf-8"?>
<rss version="2.0">
	<channel>
		<title>Клуб Мобилити</title>
		<link>http://www.news-portal.example</link>
		<item>
			<title>Попуст за членовите на летните сервиси</title>
			<link>http://www.news-portal.example/vest.asp?id=301</link>
			<image>http://www.news-portal.example/images/vest_301.png</image>
			<description><![CDATA[&lt;p&gt;Членовите на Клуб Мобилити имаат 20% попуст на летниот преглед на возилото.&lt;/p&gt;&lt;img src="/images/vest_301.png"&gt;]]></description>
			<category>Клуб</category>
		</item>
		<item>
			<title>Нов број на списанието</title>
			<link>http://www.news-portal.example/vest.asp?id=302</link>
			<image>http://www.news-portal.example/images/vest_302.png</image>
			<description><![CDATA[&lt;p&gt;Излезе декемврискиот број на Клуб Мобилити, со тест на зимски гуми.&lt;/p&gt;]]></description>
			<category>Списание</category>
		</item>
		<item>
			<title>Возење по снег и мраз</title>
			<link>http://www.news-portal.example/vest.asp?id=303</link>
			<image>http://www.news-portal.example/images/vest_303.png</image>
			<description><![CDATA[&lt;p&gt;Совети за безбедно возење во зимските услови.&lt;/p&gt;]]></description>
			<category>Совети</category>
		</item>
	</channel>
</rss>
