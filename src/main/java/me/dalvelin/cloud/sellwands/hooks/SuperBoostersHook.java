/*
 * Scales sale money by active money boosters from the boosters API. Each active booster adds a
 * fixed factor of 2.0. A disabled hook reports no boosters, so money passes through unchanged.
 */
package me.dalvelin.cloud.sellwands.hooks;

import me.swanis.boosters.BoostersAPI;

import org.bukkit.entity.Player;

public class SuperBoostersHook {
	private boolean enabled;
	
	public static SuperBoostersHook boostersHook;
	
	/**
	 * Each construction replaces the shared instance returned by getBoostersHook().
	 */
	public SuperBoostersHook(boolean enabled) {	
		boostersHook = this;
		
		this.enabled = enabled;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public double calculateMoney(Player player, double money) {
		// Example: money 100 with only a personal booster gives 200 + 0 = 200, and with both
		// boosters 200 + 200 = 400. With neither, or with the hook disabled, both parts are 0 and
		// 100 is returned unchanged.
		double personalMoney = money * getPersonalBoosterAmount(player);
		double globalMoney = money * getGlobalBoosterAmount();

		if (personalMoney == 0 && globalMoney == 0) {
			return money;
		}

		return personalMoney + globalMoney;
	}
	
	public double getPersonalBoosterAmount(Player player) {
		if (isEnabled()) {
			// The booster looked up is the one named "money". An active one counts as 2.0 whatever
			// its own strength is.
			if (BoostersAPI.getBoosterManager().getActivePersonalBooster(player.getUniqueId(),
					BoostersAPI.getBoosterManager().getBooster("money")) != null) {
				return 2.0;
			}
		} else {
			return 0.0;
		}

		return 0.0;
	}

	public double getGlobalBoosterAmount() {
		if (isEnabled()) {
			if (BoostersAPI.getBoosterManager()
					.getActiveBooster(BoostersAPI.getBoosterManager().getBooster("money")) != null) {
				return 2.0;
			}
		} else {
			return 0.0;
		}

		return 0.0;
	}
	
	public static SuperBoostersHook getBoostersHook() {
		// A lazily created hook is disabled, so it reports no boosters until one is constructed
		// with true.
		if (boostersHook == null) {
			boostersHook = new SuperBoostersHook(false);
		}
		
		return boostersHook;
	}

	
	
}
