// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {
	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[console] " + message);
	}
}
