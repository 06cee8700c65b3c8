<?xml version="1.0" encoding="utf-8"?>
<!-- Stand-in for the partner programme feed: points of interest, each with its partners (logo, offer, contact, coordinates near Skopje). -->
<pois>
	<poi>
		<id>1</id>
		<name>Хотели</name>
		<image>http://partners.example/sliki/poi_hoteli.png</image>
		<color>#2E7D32</color>
		<submenu>
			<partner>
				<idp>11</idp>
				<namep>Хотел Центар</namep>
				<ponuda>10% попуст на ноќевање за членови</ponuda>
				<web>http://www.hotel-centar.example/</web>
				<logo>http://partners.example/logo/hotel_centar.png</logo>
				<description>Хотел во центарот на Скопје</description>
				<lat>41.9981</lat>
				<long>21.4254</long>
				<phone>023111222</phone>
				<email>info@hotel-centar.example</email>
				<address>ул. Македонија бр. 5, Скопје</address>
			</partner>
			<partner>
				<idp>12</idp>
				<namep>Хотел Матка</namep>
				<ponuda>Викенд пакет со 15% попуст</ponuda>
				<web>http://www.hotel-matka.example/</web>
				<logo>http://partners.example/logo/hotel_matka.png</logo>
				<description>Хотел кај кањонот Матка</description>
				<lat>41.9517</lat>
				<long>21.2986</long>
				<phone>023222333</phone>
				<email>info@hotel-matka.example</email>
				<address>Матка бб, Скопје</address>
			</partner>
		</submenu>
	</poi>
	<poi>
		<id>2</id>
		<name>Возила и паркинг</name>
		<image>http://partners.example/sliki/poi_vozila.png</image>
		<color>#1565C0</color>
		<submenu>
			<partner>
				<idp>21</idp>
				<namep>Вулканизер Центар</namep>
				<ponuda></ponuda>
				<web>http://www.vulkanizer.example/</web>
				<logo>http://partners.example/logo/vulkanizer.png</logo>
				<description>Замена и поправка на гуми</description>
				<lat>41.9930</lat>
				<long>21.4370</long>
				<phone>023333444</phone>
				<email>gumi@vulkanizer.example</email>
				<address>ул. Орце Николов бр. 12, Скопје</address>
			</partner>
			<partner>
				<idp>22</idp>
				<namep>Авто Сервис Карпош</namep>
				<ponuda>Бесплатен преглед пред зима</ponuda>
				<web>http://www.servis-karpos.example/</web>
				<logo>http://partners.example/logo/servis_karpos.png</logo>
				<description>Механика и дијагностика</description>
				<lat>42.0040</lat>
				<long>21.3936</long>
				<phone>023444555</phone>
				<email>servis@servis-karpos.example</email>
				<address>бул. Партизански одреди бр. 70, Скопје</address>
			</partner>
			<partner>
				<idp>23</idp>
				<namep>Паркинг Чаир</namep>
				<ponuda>Прв час бесплатно</ponuda>
				<web>http://www.parking-cair.example/</web>
				<logo>http://partners.example/logo/parking_cair.png</logo>
				<description>Јавна гаража</description>
				<lat>42.0130</lat>
				<long>21.4316</long>
				<phone>023555666</phone>
				<email>info@parking-cair.example</email>
				<address>ул. Цар Самоил бр. 2, Скопје</address>
			</partner>
			<partner>
				<idp>24</idp>
				<namep>Перална Бутел</namep>
				<ponuda>Секое петто перење бесплатно</ponuda>
				<web>http://www.peralna-butel.example/</web>
				<logo>http://partners.example/logo/peralna_butel.png</logo>
				<description>Рачно и машинско перење</description>
				<lat>42.0155</lat>
				<long>21.4316</long>
				<phone>023666777</phone>
				<email>info@peralna-butel.example</email>
				<address>ул. Бутелски венец бр. 9, Скопје</address>
			</partner>
		</submenu>
	</poi>
	<poi>
		<id>3</id>
		<name>Ресторани</name>
		<image>http://partners.example/sliki/poi_restorani.png</image>
		<color>#AD1457</color>
		<submenu>
			<partner>
				<idp>31</idp>
				<namep>Ресторан Стара Чаршија</namep>
				<ponuda>Бесплатен десерт кон ручек</ponuda>
				<web>http://www.stara-carsija.example/</web>
				<logo>http://partners.example/logo/stara_carsija.png</logo>
				<description>Традиционална кујна</description>
				<lat>42.0005</lat>
				<long>21.4375</long>
				<phone>023777888</phone>
				<email>rezervacii@stara-carsija.example</email>
				<address>Стара скопска чаршија бр. 20, Скопје</address>
			</partner>
		</submenu>
	</poi>
</pois>
