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
		return Executor.onCommand(Sender, this, Label, Args);
	}
}
