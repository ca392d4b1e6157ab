/*
 * Pairs one online player with the flag that RSPlayerListener clears on each Rasengan and a
 * delayed task sets back after the cooldown.
 */
package PeltaLix.Rasengan;

import org.bukkit.entity.Player;

public class RasenganPlayer {
	protected boolean canDoRasengan = true;
	protected Player player;
	public RasenganPlayer(Player player) {
		this.player = player;
	}
	public boolean getCanDoRasengan() {
		return canDoRasengan;
	}
	public void setCanDoRasengan(boolean canDoRasengan) {
		this.canDoRasengan = canDoRasengan;
	}
	public Player getPlayer() {
		return player;
	}
}
