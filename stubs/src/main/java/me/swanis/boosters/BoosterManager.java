// Stand-in for SuperBoosters' API: the boosters and which of them run, for everyone or for one player.
package me.swanis.boosters;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BoosterManager {
	private final Map<String, Booster> boosters = new HashMap<>();
	private final Set<Booster> active = new HashSet<>();
	private final Map<UUID, Set<Booster>> personal = new HashMap<>();

	public Booster getBooster(String name) {
		return boosters.computeIfAbsent(name.toLowerCase(), key -> new Booster());
	}

	public Booster getActiveBooster(Booster booster) {
		return active.contains(booster) ? booster : null;
	}

	public Booster getActivePersonalBooster(UUID player, Booster booster) {
		return personal.containsKey(player) && personal.get(player).contains(booster) ? booster : null;
	}

	public void startBooster(Booster booster) {
		active.add(booster);
	}

	public void startPersonalBooster(UUID player, Booster booster) {
		personal.computeIfAbsent(player, uuid -> new HashSet<>()).add(booster);
	}
}
