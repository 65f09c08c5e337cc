// Stand-in for SuperBoosters' API: the door to its booster manager.
package me.swanis.boosters;

public class BoostersAPI {
	private static final BoosterManager boosterManager = new BoosterManager();

	public static BoosterManager getBoosterManager() {
		return boosterManager;
	}
}
