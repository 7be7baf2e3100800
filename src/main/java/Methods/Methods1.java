package Methods;

public class Methods1 {
	
	/**
	 * Gives back the text with its "&" colour codes turned into "§" codes; only 0-9 and a-e are
	 * mapped here.
	 */
	public static String farbcodes(String text) {
			text = text.replace("&0", "§0");
			text = text.replace("&1", "§1");
			text = text.replace("&2", "§2");
			text = text.replace("&3", "§3");
			text = text.replace("&4", "§4");
			text = text.replace("&5", "§5");
			text = text.replace("&6", "§6");
			text = text.replace("&7", "§7");
			text = text.replace("&8", "§8");
			text = text.replace("&9", "§9");
			text = text.replace("&a", "§a");
			text = text.replace("&b", "§b");
			text = text.replace("&c", "§c");
			text = text.replace("&d", "§d");
			text = text.replace("&e", "§e");
			return text;
		}

}
