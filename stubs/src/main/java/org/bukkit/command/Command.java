// Stand-in for the Bukkit server API.
package org.bukkit.command;

public abstract class Command {
	private final String Name;

	protected Command(String Name) {
		this.Name = Name;
	}

	public String getName() {
		return Name;
	}

	public abstract boolean execute(CommandSender Sender, String Label, String[] Args);
}
