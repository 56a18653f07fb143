// Stand-in for the Bukkit server API.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender Sender, Command Command, String Label, String[] Args);
}
