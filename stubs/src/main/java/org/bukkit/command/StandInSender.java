// Stand-in for the Bukkit server API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

// Prints and keeps each line it receives; an operator holds every permission
public class StandInSender implements CommandSender {
	public final List<String> Received = new ArrayList<>();
	private boolean Op;

	public StandInSender(boolean Op) {
		this.Op = Op;
	}

	public void receive(String Line) {
		System.out.println(Line);
		Received.add(Line);
	}

	public void setOp(boolean Op) {
		this.Op = Op;
	}

	@Override
	public void sendMessage(String Message) {
		receive(Message);
	}

	@Override
	public boolean hasPermission(String Node) {
		return Op;
	}
}
