<?xml version="1.0" encoding="utf-8"?>
<!-- Stand-in for the fuel price feed (Gorivo lists each fuel with price and date). -->
<ceni>
	<gorivo>
		<id>1</id>
		<tip>Еуросупер БС-95</tip>
		<cena>79,50</cena>
		<valuta>ден</valuta>
		<datum>09.12.2026</datum>
	</gorivo>
	<gorivo>
		<id>2</id>
		<tip>Еуродизел БС</tip>
		<cena>71,00</cena>
		<valuta>ден</valuta>
		<datum>09.12.2026</datum>
	</gorivo>
	<gorivo>
		<id>3</id>
		<tip>Екстра лесно масло</tip>
		<cena>66,00</cena>
		<valuta>ден</valuta>
		<datum>02.12.2026</datum>
	</gorivo>
</ceni>
