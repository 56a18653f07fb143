// Stand-in for the Bukkit server API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class AsyncPlayerChatEvent extends Event {
	private final Player Player;
	private final String Message;

	public AsyncPlayerChatEvent(Player Player, String Message) {
		this.Player = Player;
		this.Message = Message;
	}

	public Player getPlayer() {
		return Player;
	}

	public String getMessage() {
		return Message;
	}
}
