<?xml version="1.0" encoding="utf-8"?>
<!-- Stand-in for the border crossings feed (GranicniPremini lists every item). -->
<rss version="2.0">
	<channel>
		<title>Гранични премини</title>
		<item>
			<title>Табановце</title>
			<description>Излез: без задржување. Влез: 20 минути.</description>
		</item>
		<item>
			<title>Богородица</title>
			<description>Излез: 15 минути. Влез: без задржување.</description>
		</item>
		<item>
			<title>Кафасан</title>
			<description>Без задржување во двата правци.</description>
		</item>
	</channel>
</rss>
