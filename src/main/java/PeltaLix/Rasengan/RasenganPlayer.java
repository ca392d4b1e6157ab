package PeltaLix.Rasengan;

import org.bukkit.entity.Player;

/**
 * Pairs a player with a cooldown flag that starts true.
 */
public class RasenganPlayer {
	protected boolean canDoRasengan = true;
	protected Player player;
	public RasenganPlayer(Player temp) {
		this.player = temp;
	}
	public boolean getCanDoRasengan() {
		return canDoRasengan;
	}
	public void setCanDoRasengan(boolean temp) {
		canDoRasengan = temp;
	}
	public Player getPlayer() {
		return player;
	}
}
