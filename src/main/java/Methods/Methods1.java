package Methods;

public class Methods1 {
	
	/**
	 * Gives back the text with its "&" colour codes turned into "§" codes; only 0-9 and a-e are
	 * mapped here.
	 */
	public static String farbcodes(String Unknown) {
			Unknown = Unknown.replace("&0", "§0");
			Unknown = Unknown.replace("&1", "§1");
			Unknown = Unknown.replace("&2", "§2");
			Unknown = Unknown.replace("&3", "§3");
			Unknown = Unknown.replace("&4", "§4");
			Unknown = Unknown.replace("&5", "§5");
			Unknown = Unknown.replace("&6", "§6");
			Unknown = Unknown.replace("&7", "§7");
			Unknown = Unknown.replace("&8", "§8");
			Unknown = Unknown.replace("&9", "§9");
			Unknown = Unknown.replace("&a", "§a");
			Unknown = Unknown.replace("&b", "§b");
			Unknown = Unknown.replace("&c", "§c");
			Unknown = Unknown.replace("&d", "§d");
			Unknown = Unknown.replace("&e", "§e");
			return Unknown;
		}

}
