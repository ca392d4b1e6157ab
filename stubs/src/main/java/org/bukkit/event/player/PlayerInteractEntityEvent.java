// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;

/**
 * Unlike Bukkit's event, this one is not cancellable and has no handler list.
 */
public class PlayerInteractEntityEvent {
	Player player;
	Entity clicked;
	public PlayerInteractEntityEvent(Player player, Entity clicked) {
		this.player = player;
		this.clicked = clicked;
	}
	public Player getPlayer() {
		return player;
	}
	public Entity getRightClicked() {
		return clicked;
	}
}
