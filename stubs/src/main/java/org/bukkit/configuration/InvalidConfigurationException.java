// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
	private static final long serialVersionUID = 1L;

	public InvalidConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}
}
