/*
 * Holds the starting universe as delimited text rows and writes it into a freshly emptied
 * database. seed() inserts, in this order: factions, systems with their faction chances, planets,
 * hyper paths, the player's CurrentState row and one Subsystem row per type. It uses the caller's
 * SQLiteDatabase, so every insert joins the caller's transaction. Factions, systems, planets and
 * subsystems carry fixed PKIDs that other rows and the story refer to. The tables must therefore
 * be empty before seed runs, or an insert fails on a duplicate key.
 */
package com.calbefen.spacerpg2.models;

import android.database.sqlite.SQLiteDatabase;

/**
 * The starting world of a new game. Database.recreateEverything() calls seed() on emptied
 * tables. Each row below is one database row with its fields separated by '|'.
 */
class WorldSeed
{
	/**
	 * System 5, Marlow in SYSTEMS, is where the player starts. seed marks it as the only
	 * discovered system and writes it into CurrentState.
	 */
	static final int START_SYSTEM = 5;
	/**
	 * PKID 5 in PLANETS, the planet Marlow, which lies in system 5. This must stay a planet inside
	 * START_SYSTEM for the starting location to agree.
	 */
	static final int START_PLANET = 5;
	/**
	 * The credits written into CurrentState for a new game.
	 */
	static final int START_CREDITS = 15000;
	
	/**
	 * PKID|Name|FactionHateList|AllowLandingRegardless. Hate list char k is the attitude to
	 * faction k ('Y' enemy); char 0 is unused.
	 */
	static final String[] FACTIONS =
	{
		"1|Sovereign States|NNYNNNNYNNN|1",
		"2|Republic|NYNNNNYYNNN|1",
		"3|Player|NNNNNNNYNNN|0",
		"4|Independent|NNNNNNNYNNN|1",
		"5|Inheritors|NNNNNNNYYNN|0",
		"6|Mora Kingdom|NNYNNNNYNNN|1",
		"7|Pirates|NYYYYYYNYYY|0",
		"8|Inheritor Resistance|NNNNNYNYNYN|1",
		"9|Inner Inheritors|NNNNNNNYYNN|0",
		"10|Vaku|NNNNNNNYNNN|1"
	};
	
	/**
	 * PKID|Name|MapCoords|FactionId|NumAsteroids|AverageNumberOfShips|BackgroundImage|chances,
	 * where chances is "faction,chance;faction,chance" (may be empty). Only the start system
	 * starts discovered.
	 */
	static final String[] SYSTEMS =
	{
		"1|Sol|250,340|2|0|7|1|2,35;4,30",
		"2|New Dinas|280,450|2|0|5|1|2,35;4,30",
		"3|Mora Gul|30,790|6|0|3|4|6,40;4,20",
		"4|Skythorpe|370,320|2|0|6|2|2,35;4,30",
		"5|Marlow|140,420|2|0|4|1|2,35;4,30",
		"6|Ashford|380,430|2|0|5|2|2,35;4,30",
		"7|Trenton|480,400|2|0|3|1|2,35;4,30",
		"8|Hopestan|90,520|2|6|4|2|2,35;4,30",
		"9|Caldwell|140,310|2|0|2|1|2,35;4,30",
		"10|Kanworth|-20,290|2|30|4|2|2,35;4,30",
		"11|Dunridge|480,290|2|0|5|1|2,35;4,30",
		"12|Irongate|570,220|2|0|4|2|2,35;4,30",
		"13|Linden|350,210|2|0|2|1|2,35;4,30",
		"14|Redberg|550,110|2|0|4|2|2,35;4,30",
		"15|Harwick|240,230|2|0|2|1|2,35;4,30",
		"16|Sagarth Major|450,120|2|12|4|3|2,25;4,25",
		"17|Sureway|180,10|2|4|2|3|2,35;4,30",
		"18|Kiaran|340,100|2|10|4|3|2,25;4,25",
		"19|Southbound|280,-40|2|12|2|3|2,25;4,25",
		"20|Lowfield|230,120|2|0|2|1|2,35;4,30",
		"21|Brinley|30,150|2|0|2|2|2,35;4,30",
		"22|Kaul|500,10|2|15|3|3|2,25;4,25",
		"23|Stuli|370,-110|2|15|2|7|2,25;4,25",
		"24|Haven|250,-180|4|0|3|7|4,40;2,10",
		"25|Sil|60,50|2|0|2|3|2,35;4,30",
		"26|Bradford|90,-70|2|0|4|3|2,35;4,30",
		"27|Westvale|110,230|2|0|2|1|2,35;4,30",
		"28|Chert|-60,500|2|8|3|2|2,35;6,8;4,20",
		"29|Fenmoor|-60,180|2|12|2|2|2,35;4,30",
		"30|Northgate|200,520|2|0|3|1|2,35;4,30",
		"31|Mora Iln|-390,660|6|0|4|4|6,40;4,20",
		"32|Emya|-330,750|6|0|3|4|6,40;4,20",
		"33|Moratia|-220,770|6|0|7|4|6,40;4,20",
		"34|Mora Vel|-110,790|6|0|2|4|6,40;4,20",
		"35|Mora Han|-60,700|6|0|5|4|6,40;4,20",
		"36|Mora Ulk|-80,600|6|0|5|4|6,40;4,20",
		"37|Mora Asa|-180,540|6|0|3|4|6,40;4,20",
		"38|Skarn|470,-200|7|25|6|7|7,60",
		"39|Mora Tor|-290,620|6|0|2|4|6,40;4,20",
		"40|Mora Dun|-180,660|6|0|2|4|6,40;4,20",
		"41|Nalieu|40,620|1|0|4|3|1,40;6,10;4,15",
		"42|Tel Tunda|80,720|1|0|6|3|1,35;4,25",
		"43|Telessa|240,720|1|0|7|3|1,35;4,25",
		"44|Tel Ossa|170,610|1|0|4|3|1,35;4,25",
		"45|Tel Varan|330,640|1|0|2|3|1,35;4,25",
		"46|Tel Amar|140,810|1|0|5|3|1,35;4,25",
		"47|Tel Kesh|360,780|1|0|4|3|1,35;4,25",
		"48|Tel Irin|450,700|1|0|4|3|1,35;4,25",
		"49|Tel Sorn|440,580|1|0|2|3|1,35;4,25",
		"50|Tel Maro|260,820|1|0|4|3|1,35;4,25",
		"51|Gla Fen|560,560|1|5|2|5|1,35;4,25",
		"52|Gla Ruun|570,680|1|0|2|5|1,35;4,25",
		"53|Gla Hest|520,800|1|0|5|5|1,35;4,25",
		"54|Gate|640,820|1|0|0|6|",
		"55|Glastia|660,720|1|10|7|5|1,35;4,25",
		"56|Gla Tarn|770,760|1|0|4|5|1,35;4,25",
		"57|Gla Orun|680,600|1|0|4|5|1,35;4,25",
		"58|Gla Sei|770,860|1|0|3|5|1,35;4,25",
		"59|Gla Watch|790,600|1|0|5|5|1,35;4,25",
		"60|Tallis|590,430|4|0|3|1|4,40",
		"61|Merrow|730,480|4|0|3|6|4,40",
		"62|Farrow|660,330|4|10|1|6|4,20",
		"63|Crossroads|330,540|4|0|4|2|4,40",
		"64|Brackley|-150,260|2|15|3|2|2,35;4,30",
		"65|Dustway|-250,250|4|20|1|2|4,40",
		"66|Shale|-190,350|4|30|2|2|4,40",
		"67|Cinder|-130,430|4|15|1|2|4,40",
		"68|Orvel|-340,320|8|0|3|7|8,35;4,20",
		"69|Staid|-260,410|8|5|2|7|8,35;4,20",
		"70|Holt|-350,470|8|0|2|7|8,35;4,20",
		"71|Vega|-480,490|5|0|4|5|5,40;4,10",
		"72|Vision|-590,660|9|0|5|5|9,45;5,10",
		"73|Iseth|-490,380|5|0|3|5|5,40;4,10",
		"74|Sabik|-400,390|8|0|3|7|8,30;5,8;4,15",
		"75|Rana|-330,190|4|8|2|7|4,20",
		"76|Suolocin|-490,700|5|0|4|5|5,40;4,10",
		"77|Hollow|-500,600|5|0|1|5|5,40;4,10",
		"78|Aunor|-500,270|5|0|3|5|5,40;4,10",
		"79|Ilvane|-490,800|9|0|4|5|9,45;5,10",
		"80|Oressa|-590,450|9|0|4|5|9,45;5,10",
		"81|Thalune|-600,550|9|0|6|5|9,45;5,10",
		"82|Emmerin|-690,800|9|0|2|5|9,40",
		"83|Velith|-610,760|9|0|3|5|9,45;5,10",
		"84|Aumere|-720,500|9|0|6|5|9,45;5,10",
		"85|Ostrel|-620,340|9|0|2|5|9,40",
		"86|Caelis|-700,610|9|0|6|5|9,45;5,10",
		"87|Irenne|-720,690|9|0|3|5|9,45;5,10",
		"88|Merethe|-500,170|9|0|2|5|9,40",
		"89|Solvane|-730,300|9|0|4|5|9,45;5,10",
		"90|Havrel|-690,400|9|0|6|5|9,45;5,10",
		"91|Eluvie|-790,740|9|0|3|5|9,45;5,10",
		"92|Nerith|-590,240|9|0|2|5|9,40",
		"93|Ammaris|-690,190|9|0|3|5|9,45;5,10",
		"94|Vakara|720,210|10|0|4|6|10,40;4,15",
		"95|Oru|640,40|10|0|3|6|10,40;4,15",
		"96|Pemba|770,100|10|0|3|6|10,40;4,15",
		"97|Tiko|720,-40|10|5|2|6|10,40;4,15",
		"98|Lanu|580,-60|10|0|3|6|10,40;4,15",
		"99|Mesi|830,-40|10|0|3|6|10,40;4,15",
		"100|Kora|840,230|10|0|3|6|10,40;4,15",
		"101|Nalo|870,110|10|0|2|6|10,40;4,15",
		"102|Wesu|600,-180|10|0|3|6|10,40;4,15",
		"103|Ibo|730,-160|10|0|3|6|10,40;4,15",
		"104|Taf|830,-300|4|0|2|6|4,40",
		"105|HD-4119|680,-280|4|0|0|7|",
		"106|Soseyvala|-220,120|4|0|3|2|4,40",
		"107|Brann|-370,60|4|0|2|2|4,40",
		"108|Colm|-190,0|4|0|3|2|4,40",
		"109|Grist|-540,80|4|15|2|7|4,40",
		"110|Tamsin|-300,-90|4|0|3|2|4,40",
		"111|Weir|-80,90|4|0|2|2|4,40",
		"112|Scree|-540,-110|4|15|1|7|4,40",
		"113|Cindral|-330,-220|4|0|2|2|4,40",
		"114|Lorn|-470,-290|4|0|2|2|4,40",
		"115|Quillon|-180,-200|4|0|1|2|4,40",
		"116|Far Gate|-640,-40|4|10|0|7|",
		"117|Flint|-650,60|4|15|1|7|4,40",
		"118|Cairn|-660,-150|4|15|1|7|4,40",
		"119|Shard|-430,-150|4|15|1|7|4,40"
	};
	
	/**
	 * PKID|SolarSystemId|MapCoords|Image|Scale|Name|Shipyard|Commerce|CommodityPrices|Landable|Description.
	 * Story missions use fixed planet ids, so the ids are given here and rise with the system id.
	 */
	static final String[] PLANETS =
	{
		"1|1|300,-250|6|180|Earth|6;7;8;9;10;11|0,2;1,1;6,3;7,3;14,1;17,3;40,2;65,99;35,1;36,1;37,1|1.3;1.2;0.8;0.9;0.7;0|1|The crowded heart of the Republic, home of the senate and a thousand starports.",
		"2|2|-350,200|1|140|Dinas||3,3;4,3;5,3;17,2;42,1;67,99|0.7;1.2;1.1;1.2;1.1;0|1|A farming world whose orbital docks guard the road between Sol and Tel space.",
		"3|3|250,300|3|130|Gul||0,2;5,3;8,3;20,2;44,1;69,99|1.5;0.9;1.1;1.2;0.9;0|1|A dusty Mora outpost of mines and barracks, far from the Mora heartland.",
		"4|4|-200,-300|9|170|Skythorpe Prime|6;8;9;10;11|4,3;6,3;7,3;13,2;17,2;40,2;65,99|1.1;0.9;0.7;1.1;1.2;0|1|A quiet garden world of old estates, well guarded by the Republic navy.",
		"5|5|200,150|2|130|Marlow|12;13;14;15;16|3,3;4,3;5,3;17,2;42,1;67,99|0.7;1.2;1.1;1.2;1.1;0|1|A humble trading world where second hand ships and cheap cargo change hands daily.",
		"6|6|-250,-150|12|150|Ashford||3,3;4,3;5,3;17,2;42,1;67,99|1.0;1.1;1.0;0.7;1.2;0|1|A hospital world whose clinics serve half of the Republic.",
		"7|8|350,250|14|150|Hope|17;19;23|3,3;4,3;5,3;17,2;42,1;67,99|0.7;1.2;1.1;1.2;1.1;0|1|A green and busy world, still uneasy since the day the war began in its skies.",
		"8|10|-400,250|20|180|Kanworth Prime|15;38|3,2;5,2;18,4;42,1;67,99|1.3;0.7;1.2;1.3;1.4;0|1|The mining capital of the Kanworth belt, loud with ore haulers day and night.",
		"9|10|450,-300|4|90|Kaoe||3,3;4,3;5,3;17,2;42,1;67,99|1.1;0.9;0.7;1.1;1.2;0|1|A small moon-like planet where the mining companies keep their offices.",
		"10|11|200,-250|16|150|Reduran|9;10;11|4,3;6,3;7,3;13,2;17,2;40,2;65,99|1.1;0.9;0.7;1.1;1.2;0|1|A grey world of factories and barracks, busy with war contracts.",
		"11|12|-300,100|21|160|Forgeholm|6;7;8;9|4,3;6,3;7,3;13,2;17,2;40,2;65,99|1.1;0.9;0.7;1.1;1.2;0|1|A fortress world that guards the eastern edge of Republic space.",
		"12|14|250,300|22|140|Redmarsh|20;21;22|3,3;4,3;5,3;17,2;42,1;67,99|1.5;0.9;1.1;1.2;0.9;0|1|A world of red canyons and cheap shipyards run by independent builders.",
		"13|16|-200,250|10|130|Toil||3,3;4,3;5,3;8,2;18,3;42,2;67,99|1.3;0.7;1.2;1.3;1.4;0|1|A tough mining world whose bars hear a lot of pirate talk.",
		"14|18|300,-200|23|140|Mariis|13;16;20;33|0,2;8,3;13,3;20,3;42,3;67,99|1.4;1.0;1.2;1.5;0.7;0|1|A lawless port that has long been friendly to pirates and smugglers.",
		"15|24|-250,300|24|150|Haven|16;21;34;35|3,3;4,3;5,3;8,2;18,3;42,2;67,99|1.4;1.1;1.3;1.4;0;0|1|A free world at the end of the south, respected even by the pirates.",
		"16|26|200,200|5|150|Bradford|14;19;23|3,3;4,3;5,3;17,2;42,1;67,99|0.7;1.2;1.1;1.2;1.1;0|1|A rich farming world in the south, a tempting target for raiders.",
		"17|31|-300,-200|25|140|Frontier|12;14;19|3,3;4,3;5,3;8,2;18,3;42,2;67,99|1.4;1.1;1.3;1.4;0;0|1|A rough border town at the edge of SS space, where travellers trade rumours.",
		"18|33|200,250|3|190|Moratia|1;3;4;5|0,2;5,3;8,3;20,2;44,1;69,99|1.5;0.9;1.1;1.2;0.9;0|1|The desert capital of the Mora Kingdom, seat of the Morak's great estate.",
		"19|35|-250,200|26|140|Han||0,2;5,3;8,3;20,2;44,1;69,99|1.5;0.9;1.1;1.2;0.9;0|1|A fortified Mora world that watches the border with Tel space.",
		"20|36|300,-150|27|140|Ulk|3;4;5|0,2;5,3;8,3;20,2;44,1;69,99|1.1;0.9;0.7;1.1;1.2;0|1|The main Mora naval yard facing the Tel Kingdom.",
		"21|37|-200,-250|28|120|Asa||0,2;5,3;8,3;20,2;44,1;69,99|0.7;1.2;1.1;1.2;1.1;0|1|A thinly guarded Mora farming world near the Republic border.",
		"22|38|250,200|30|130|Skarn Rock||0,2;8,3;13,3;20,3;42,3;67,99|1.4;1.0;1.2;1.5;0.7;0|1|A hollow rock full of docks, the hidden home of the pirate fleets.",
		"23|41|-200,300|31|140|Nalieu|3;4;5|2,2;6,3;7,3;14,2;17,3;41,2;66,99|1.1;0.9;0.7;1.1;1.2;0|1|A Tel military world that keeps the reserve fleet close to Mora space.",
		"24|42|250,-200|7|160|Cadas I|3;4;5|2,2;6,3;7,3;14,2;17,3;41,2;66,99|1.1;0.9;0.7;1.1;1.2;0|1|The Tel navy headquarters, where Admiral Kuefer runs the war effort.",
		"25|42|-450,350|32|110|Cadas II||3,3;4,3;5,3;17,2;42,1;67,99|0.7;1.2;1.1;1.2;1.1;0|1|A farming world that feeds the naval base on Cadas I.",
		"26|43|200,200|11|180|Tel Prime|0;1;2;3;4;5|1,1;2,2;7,3;15,2;19,1;43,2;68,99;35,1;36,1;37,1|1.2;1.0;0.9;1.0;0.8;0|1|An ice water world with crisp air, home of the Telk and his court.",
		"27|43|-500,-400|15|200|Telessa Giant|||0;0;0;0;0;0|0|A ringed gas giant with no place to land.",
		"28|44|-250,-200|33|140|Ossa||2,2;6,3;7,3;14,2;17,3;41,2;66,99|0.7;1.2;1.1;1.2;1.1;0|1|A calm Tel farming world close to the Republic border.",
		"29|46|300,250|34|150|Amar|2;4;5|2,2;6,3;7,3;14,2;17,3;41,2;66,99|1.1;0.9;0.7;1.1;1.2;0|1|A busy Tel shipbuilding world.",
		"30|46|-300,-300|17|110|Kesrin||3,3;4,3;5,3;17,2;42,1;67,99|1.0;1.1;1.0;0.7;1.2;0|1|A small Tel world known for its medical schools.",
		"31|47|250,-250|35|140|Kesh||3,3;4,3;5,3;17,2;42,1;67,99|0.7;1.2;1.1;1.2;1.1;0|1|A quiet Tel world of orchards and lakes.",
		"32|48|-200,250|36|150|Irin|1;3;5|2,2;6,3;7,3;14,2;17,3;41,2;66,99|1.1;0.9;0.7;1.1;1.2;0|1|A Tel industrial world that builds heavy warships.",
		"33|50|200,250|37|140|Maro||3,3;4,3;5,3;17,2;42,1;67,99|1.0;1.1;1.0;0.7;1.2;0|1|A peaceful Tel world deep inside SS space.",
		"34|53|-250,-200|38|150|Hest|2;3;4|2,2;6,3;7,3;14,2;17,3;41,2;66,99|1.2;1.0;0.9;1.0;0.8;0|1|A cold Gla world that trains the Gla fleet.",
		"35|55|200,200|13|180|Glastia|0;1;2;3|1,1;2,2;7,3;15,2;19,1;43,2;68,99;35,1;36,1;37,1|1.3;1.2;0.8;0.9;0.7;0|1|The Gla capital, where the Glak rules from a great starport city.",
		"36|55|-450,-350|18|100|Dunmarrow||3,2;5,2;18,4;42,1;67,99|1.2;0.8;1.3;1.2;0;0.7|1|A dark Gla world with a secretive mine that digs out exotic matter.",
		"37|56|300,-200|39|140|Tarn|4;5|2,2;6,3;7,3;14,2;17,3;41,2;66,99|0.7;1.2;1.1;1.2;1.1;0|1|A Gla farming world with wide grass plains.",
		"38|57|-250,250|40|140|Orun||3,3;4,3;5,3;17,2;42,1;67,99|1.1;0.9;0.7;1.1;1.2;0|1|A Gla factory world near the Tel border.",
		"39|58|200,300|41|130|Sei||3,3;4,3;5,3;17,2;42,1;67,99|1.0;1.1;1.0;0.7;1.2;0|1|A remote Gla world of research stations.",
		"40|59|-300,-200|42|160|Watchfall|1;2;3|2,2;6,3;7,3;14,2;17,3;41,2;66,99|1.4;1.1;1.3;1.4;0;0|1|A Gla fortress world that watches the eastern frontier.",
		"41|60|250,200|43|140|Tallis|20;21;22;24|3,3;4,3;5,3;8,2;18,3;42,2;67,99|1.1;0.9;0.7;1.1;1.2;0|1|An independent world of free traders between the great powers.",
		"42|61|-200,-250|44|140|Merrow|31;32;34|3,3;4,3;5,3;8,2;18,3;42,2;67,99|1.4;1.1;1.3;1.4;0;0|1|A far eastern world where mercenaries buy heavy ships.",
		"43|63|150,-150|45|130|Tollmarket|12;13;14;17;18;50|3,3;4,3;5,3;8,2;18,3;42,2;67,99|1.3;1.2;0.8;0.9;0.7;0|1|A neutral market world where Republic and SS ships meet in peace.",
		"44|64|-300,200|46|130|Brackley|15;38|3,2;5,2;18,4;42,1;67,99|1.3;0.7;1.2;1.3;1.4;0|1|A Republic mining world on the far edge of the Kanworth belt.",
		"45|66|250,-250|19|120|Shale|38;15|3,2;5,2;18,4;42,1;67,99|1.3;0.7;1.2;1.3;1.4;0|1|A rock of open pit mines run by independent miners.",
		"46|68|-250,-200|47|140|Orvel|18;38|8,2;11,1;16,1;18,3;20,2;43,2;68,99|1.4;1.1;1.3;1.4;0;0|1|A proud world whose people fight the Inheritors at every turn.",
		"47|69|200,200|0|130|Staid||8,2;11,1;16,1;18,3;20,2;43,2;68,99|1.0;1.1;1.0;0.7;1.2;0|1|A dull looking world where scientists quietly study Inheritor wreckage.",
		"48|70|-300,250|8|120|Holt|||1.4;1.1;1.3;1.4;0;0|1|A poor farming world that hates the Inheritors.",
		"49|71|250,-200|36|150|Vegaris||9,2;10,1;11,3;12,1;16,2;45,1;70,99|0;0.8;1.2;0.9;1.3;1.6|1|A patrolled Inheritor world with slender silver towers.",
		"50|72|-200,250|46|180|Aurel||9,2;10,1;11,3;12,1;16,2;45,1;70,99|0;0.8;1.2;0.9;1.3;1.6|1|A shining Inheritor world where their high admirals gather.",
		"51|73|300,250|30|140|Iseth||9,2;10,1;11,3;12,1;16,2;45,1;70,99|0;0.8;1.2;0.9;1.3;1.6|1|An Inheritor world that rarely welcomes outsiders.",
		"52|74|-250,-250|47|140|Sabik||8,2;11,1;16,1;18,3;20,2;43,2;68,99|1.4;1.1;1.3;1.4;0;0|1|A border world that Inheritor ships often scout.",
		"53|75|300,200|19|120|Rana||3,2;5,2;18,4;42,1;67,99|1.2;0.8;1.3;1.2;0;0.7|1|A mined world behind a deadly minefield, where exotic matter is found.",
		"54|76|-300,200|26|150|Suolo||9,2;10,1;11,3;12,1;16,2;45,1;70,99|0;0.8;1.2;0.9;1.3;1.6|1|An Inheritor cargo world on the edge of their space.",
		"55|77|200,-250|0|130|Stillmere|||0;0.8;1.2;0.9;1.3;1.6|1|A strangely deserted place where seekers come to meet the Inheritors.",
		"56|78|-250,300|37|140|Aunor||9,2;10,1;11,3;12,1;16,2;45,1;70,99|0;0.8;1.2;0.9;1.3;1.6|1|A quiet Inheritor farming world.",
		"57|79|250,250|38|150|Ilvane||9,2;10,1;11,3;12,1;16,2;45,1;70,99|0;0.8;1.2;0.9;1.3;1.6|1|An Inner Inheritor world of gardens and silence.",
		"58|80|-250,-250|39|150|Oressa||9,2;10,1;11,3;12,1;16,2;45,1;70,99|0;0.8;1.2;0.9;1.3;1.6|1|An Inner Inheritor world of clear seas.",
		"59|81|200,200|40|170|Thalune||9,2;10,1;11,3;12,1;16,2;45,1;70,99|0;0.8;1.2;0.9;1.3;1.6|1|An Inner Inheritor fleet world.",
		"60|81|-450,-300|7|110|Thalune Minor|||0;0.8;1.2;0.9;1.3;1.6|1|A small moon where Inheritor crews rest.",
		"61|83|-200,250|41|140|Velith||9,2;10,1;11,3;12,1;16,2;45,1;70,99|0;0.8;1.2;0.9;1.3;1.6|1|An Inner Inheritor world of old temples.",
		"62|84|250,-200|42|170|Aumere||9,2;10,1;11,3;12,1;16,2;45,1;70,99|0;0.8;1.2;0.9;1.3;1.6|1|A guarded Inner Inheritor world few outsiders have seen.",
		"63|86|-300,200|43|160|Caelis||9,2;10,1;11,3;12,1;16,2;45,1;70,99|0;0.8;1.2;0.9;1.3;1.6|1|An Inner Inheritor world of high towers.",
		"64|87|200,250|44|140|Irenne|||0;0.8;1.2;0.9;1.3;1.6|1|A quiet Inner Inheritor world.",
		"65|89|-250,-200|45|150|Solvane||9,2;10,1;11,3;12,1;16,2;45,1;70,99|0;0.8;1.2;0.9;1.3;1.6|1|A bright Inner Inheritor world.",
		"66|90|250,200|12|170|Havrel||9,2;10,1;11,3;12,1;16,2;45,1;70,99|0;0.8;1.2;0.9;1.3;1.6|1|An Inner Inheritor fortress world.",
		"67|91|-200,-250|14|140|Eluvie|||0;0.8;1.2;0.9;1.3;1.6|1|A calm Inner Inheritor world at the end of the map.",
		"68|93|300,-200|1|140|Ammaris||9,2;10,1;11,3;12,1;16,2;45,1;70,99|0;0.8;1.2;0.9;1.3;1.6|1|A far Inner Inheritor world of still oceans.",
		"69|94|-250,200|2|170|Vakara|14;19;23;35|3,3;4,3;17,3;46,2;71,99|0.8;1.1;1.0;0.8;1.3;0|1|The home of the Vaku, a peaceful people who love trade.",
		"70|94|450,-300|15|190|Vakara Giant|||0;0;0;0;0;0|0|A ringed gas giant with no place to land.",
		"71|95|200,-200|5|140|Oru||3,3;4,3;17,3;46,2;71,99|0.7;1.2;1.1;1.2;1.1;0|1|A Vaku farming world close to Republic space.",
		"72|96|-300,-200|9|140|Pemba||3,3;4,3;17,3;46,2;71,99|0.8;1.1;1.0;0.8;1.3;0|1|A Vaku world of floating markets.",
		"73|98|250,250|10|130|Lanu|||1.3;0.7;1.2;1.3;1.4;0|1|A Vaku mining world.",
		"74|99|-200,250|11|140|Mesi||3,3;4,3;17,3;46,2;71,99|1.0;1.1;1.0;0.7;1.2;0|1|A Vaku world famous for its healers.",
		"75|100|300,200|12|130|Kora|||0.7;1.2;1.1;1.2;1.1;0|1|A quiet Vaku world of rice terraces.",
		"76|102|-250,-250|13|130|Wesu||3,3;4,3;17,3;46,2;71,99|1.1;0.9;0.7;1.1;1.2;0|1|A Vaku factory world on the road south.",
		"77|103|250,-200|16|130|Ibo|||0.8;1.1;1.0;0.8;1.3;0|1|A small Vaku world near the bottom of the map.",
		"78|104|150,150|52|120|Taf's Station|21;24;31;32;33;34;35;50|15,1;19,1;35,2;36,2;37,2;44,1;69,99|1.1;0.9;0.7;1.1;1.2;0|1|A station full of half built machines, run by an eccentric old engineer.",
		"79|105|0,250|17|170|Agma|||0;0;0;0;0;0|1|A scorching, ruined world where nothing survives the heat.",
		"80|106|200,-200|20|150|Soseyvala|13;15;18|3,3;4,3;5,3;8,2;18,3;42,2;67,99|0.7;1.2;1.1;1.2;1.1;0|1|A free farming world on the road to the western reaches.",
		"81|107|-250,250|21|130|Brann||3,3;4,3;5,3;8,2;18,3;42,2;67,99|1.4;1.1;1.3;1.4;0;0|1|A windy frontier world of herders.",
		"82|108|250,200|22|130|Colm||3,3;4,3;5,3;17,2;42,1;67,99|1.0;1.1;1.0;0.7;1.2;0|1|A quiet independent world with a good hospital.",
		"83|110|-200,-250|23|140|Tamsin|16;22|3,3;4,3;5,3;8,2;18,3;42,2;67,99|1.1;0.9;0.7;1.1;1.2;0|1|An independent world with a small shipyard.",
		"84|112|300,250|24|110|Scree||3,2;5,2;18,4;42,1;67,99|1.3;0.7;1.2;1.3;1.4;0|1|A rocky world of miners among the western asteroids.",
		"85|113|-250,200|25|130|Cindral|||1.5;0.9;1.1;1.2;0.9;0|1|A hot world of glass deserts.",
		"86|114|200,-250|27|120|Lorn|||1.4;1.1;1.3;1.4;0;0|1|A lonely world at the far south west.",
		"87|117|-300,-200|28|110|Flint||3,2;5,2;18,4;42,1;67,99|1.3;0.7;1.2;1.3;1.4;0|1|A cold mining rock near the western asteroids.",
		"88|119|250,250|31|110|Shard|||1.3;0.7;1.2;1.3;1.4;0|1|A broken world surrounded by its own rubble."
	};
	
	/**
	 * Hyper paths, each stored once as "lower-higher". The pirate base 38 has none; it is joined
	 * later by Database.addPirateBaseHyperPath().
	 */
	static final String[] PATHS =
	{
		"1-2 1-4 1-5 1-9 1-15 2-6 2-30 2-63 4-6 4-11 4-13 5-8 5-9 6-7 6-63 7-11 7-60",
		"8-28 8-30 9-10 9-15 10-27 10-29 11-12 11-13 12-14 12-62 13-15 14-16 14-22",
		"15-27 16-18 16-22 17-19 17-20 17-25 17-26 18-19 18-20 19-23 19-24 20-27 21-25 21-27 21-111",
		"22-95 23-24 25-26 28-37 28-67 29-64 29-111 30-44",
		"3-35 3-46 31-32 31-39 31-76 32-33 32-39 33-34 33-40 34-35 35-40 35-42 36-37 36-40",
		"36-41 39-40",
		"41-42 41-44 42-43 42-46 43-44 43-45 43-47 43-50 44-45 45-48 45-49 46-50 47-50 47-48 48-53",
		"49-51 45-63 49-63 51-52 51-57 52-53 52-55 53-54 54-55 54-58 55-56 55-57 56-58 56-59 57-59",
		"59-61 60-61 60-62 62-94",
		"64-65 64-66 64-106 65-68 65-75 66-67 66-69 68-69 68-74 69-70 70-71 70-74 73-74 71-73 71-77",
		"73-78 75-106 75-107",
		"72-77 72-81 72-83 72-86 76-77 76-79 77-81 78-85 78-88 79-83 80-81 80-84 80-85 80-90 81-84",
		"82-83 82-87 82-91 84-86 84-90 85-89 85-92 86-87 87-91 88-92 89-90 89-93 92-93",
		"94-96 94-100 95-97 95-98 96-97 96-101 96-99 97-103 98-102 99-101 99-103 100-101",
		"102-103 102-105 103-104 104-105",
		"106-107 106-108 106-111 107-109 108-110 108-111 109-117 110-113 110-115 112-118",
		"112-119 113-114 113-119 116-117 116-118"
	};
	
	/**
	 * Runs inside recreateEverything's transaction, so any exception here, such as a malformed
	 * number in a row or a duplicate key, rolls back the whole reseed. The schema declares no
	 * foreign keys, so SQLite does not check the ids that rows use to refer to each other; only
	 * these tables keep them consistent.
	 */
	static void seed(SQLiteDatabase db)
	{
		// Factions go first. Each SolarSystem row names one by FactionId, and readSolarSystem
		// looks that faction up on every read.
		for(String row : FACTIONS)
		{
			// The -1 limit keeps empty fields. Example: "1|Sovereign States|NNYNNNNYNNN|1" splits
			// into four parts, and by the hate list rule its 'Y' at indexes 2 and 7 marks Republic
			// and Pirates as enemies.
			String[] f = row.split("\\|", -1);
			// Bound parameters keep names with spaces intact. Numeric fields go through
			// Integer.valueOf, so a field that is not a number throws NumberFormatException and
			// aborts the seed.
			db.execSQL("INSERT INTO Faction(PKID, Name, FactionHateList, AllowLandingRegardless) VALUES (?, ?, ?, ?)",
					new Object[] { Integer.valueOf(f[0]), f[1], f[2], Integer.valueOf(f[3]) });
		}
		
		for(String row : SYSTEMS)
		{
			// The -1 limit is what lets the chances field be empty. "54|Gate|640,820|1|0|0|6|"
			// gives eight parts with s[7] = "". The default split would drop that trailing empty
			// part, and s[7] would be out of range.
			String[] s = row.split("\\|", -1);
			// This id is reused for the system row, its Discovered flag and every FactionChance
			// row the system owns.
			int id = Integer.parseInt(s[0]);
			// The text fields map to the columns in order, except Discovered, which is not in the
			// text. It is 1 for START_SYSTEM and 0 for every other system. BackgroundImage comes
			// from s[6], after the ship count.
			db.execSQL("INSERT INTO SolarSystem(PKID, Name, MapCoords, FactionId, NumAsteroids, AverageNumberOfShips, " +
					"Discovered, BackgroundImage) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
					new Object[] { id, s[1], s[2], Integer.valueOf(s[3]), Integer.valueOf(s[4]), Integer.valueOf(s[5]),
					id == START_SYSTEM ? 1 : 0, Integer.valueOf(s[6]) });
			// An empty chances field means no FactionChance rows, so
			// getFactionChanceMapForSolarSystemId returns an empty array for Gate, HD-4119 and Far
			// Gate.
			if(s[7].length() == 0)
				continue;
			// Each faction,chance pair becomes one row in text order, and that is also the PKID
			// order the reader sorts by. Example: Sol's "2,35;4,30" gives the rows (1, 2, 35) and
			// then (1, 4, 30), which read back packed as 547 and 1054.
			for(String chance : s[7].split(";"))
			{
				// Pairs are split on ',' without a limit, so each pair must hold exactly two
				// numbers; a missing chance leaves c[1] out of range.
				String[] c = chance.split(",");
				db.execSQL("INSERT INTO FactionChance(SolarSystemId, FactionId, Chance) VALUES (?, ?, ?)",
						new Object[] { id, Integer.valueOf(c[0]), Integer.valueOf(c[1]) });
			}
		}
		
		// Planets refer to systems by SolarSystemId. Some systems, such as 10 and 42, get two
		// planets, and many get none, which getPlanetsForSolarSystemId returns as an empty array.
		for(String row : PLANETS)
		{
			// Again -1 keeps the empty Shipyard and Commerce fields in their slots: "...|Telessa
			// Giant|||0;0;0;0;0;0|0|..." still puts the prices at p[8]. The description is the
			// last field and must contain no '|', since only p[10] is stored and any text after a
			// further '|' would be lost.
			String[] p = row.split("\\|", -1);
			// The text order, with Scale before Name, differs from the Planet table order, so this
			// column list decides where each p[i] goes. Blend is 0 and CommerceReplenish is "" for
			// every seeded planet. PKIDs are given explicitly even though the column
			// autoincrements, so later inserts such as addPlayerStation's continue after the
			// highest seeded id, 88.
			db.execSQL("INSERT INTO Planet(PKID, SolarSystemId, MapCoords, Image, Scale, Name, Shipyard, Commerce, " +
					"CommodityPrices, Landable, Description, Blend, CommerceReplenish) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
					new Object[] { Integer.valueOf(p[0]), Integer.valueOf(p[1]), p[2], Integer.valueOf(p[3]),
					Integer.valueOf(p[4]), p[5], p[6], p[7], p[8], Integer.valueOf(p[9]), p[10], 0, "" });
		}
		
		// The row breaks in PATHS mean nothing to the loader, which treats every token in every
		// row alike.
		for(String row : PATHS)
		{
			// Tokens must be separated by exactly one space. A second space would give an empty
			// token, which splits to one empty part whose Integer.valueOf throws.
			for(String path : row.split(" "))
			{
				// Each "a-b" token becomes one row with a in SolarSystemId1 and b in
				// SolarSystemId2. The reverse direction is never stored, because the hyper path
				// reader checks both columns.
				String[] ends = path.split("-");
				// HyperPath has no UNIQUE constraint, so a pair listed twice here would produce
				// two rows. The UNION in getHyperPathsForSystemId would still report the neighbour
				// once.
				db.execSQL("INSERT INTO HyperPath(SolarSystemId1, SolarSystemId2) VALUES (?, ?)",
						new Object[] { Integer.valueOf(ends[0]), Integer.valueOf(ends[1]) });
			}
		}
		
		// a second hand Crate (template 12) with its one weapon slot empty
		db.execSQL("INSERT INTO CurrentState(PKID, SolarSystemId, PlanetId, Credits, ShipTemplateId, Weapons, Items, " +
				"Escorts, SoleMission, Mercenaries, SystemsThatHatePlayer) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				new Object[] { 1, START_SYSTEM, START_PLANET, START_CREDITS, 12, "-", "", "", "", "", ";" });
		
		// one subsystem of each type 0..5, health -1 means a quarter of the hull, quality 1 is standard
		for(int type = 0; type < 6; type++)
			db.execSQL("INSERT INTO Subsystem(PKID, Type, Health, Quality) VALUES (?, ?, ?, ?)",
					new Object[] { type + 1, type, -1, 1 });
	}
}
