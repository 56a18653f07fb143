// Stand-in for the Bukkit server API.
package org.bukkit.command;

public final class PluginCommand extends Command {
	private CommandExecutor Executor;

	public PluginCommand(String Name) {
		super(Name);
	}

	public void setExecutor(CommandExecutor Executor) {
		this.Executor = Executor;
	}

	@Override
	public boolean execute(CommandSender Sender, String Label, String[] Args) {
		boolean Success = Executor.onCommand(Sender, this, Label, Args);
		// A command its executor calls misused gets the default usage line
		if (!Success) {
			Sender.sendMessage("/" + Label);
		}
		return Success;
	}
}
