// Stand-in for the Bukkit 1.8.8 API: org.bukkit.event.player.PlayerKickEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerKickEvent extends PlayerEvent implements Cancellable {
	private boolean cancel;
	private String kickReason;

	/**
	 * No leave message here, unlike Bukkit's kick event.
	 */
	public PlayerKickEvent(Player playerKicked, String kickReason) {
		super(playerKicked);
		this.kickReason = kickReason;
	}

	public String getReason() {
		return kickReason;
	}

	public void setReason(String kickReason) {
		this.kickReason = kickReason;
	}

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
