// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit.help;

/** A command's help; a command without one is unknown to the help system. */
public class HelpTopic {
}
