// Stand-in for Minecraft's scoreboard: objectives by name, each holding integer scores.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {

	private final Map<String, Objective> objectives = new HashMap<>();

	public void addObjective(String name) {
		// A taken name is silently kept; Minecraft's addObjective throws IllegalArgumentException.
		objectives.putIfAbsent(name, new Objective());
	}

	public void removeObjective(String name) {
		objectives.remove(name);
	}

	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	public ScoreAccess getOrCreatePlayerScore(ScoreHolder holder, Objective objective) {
		objective.scores.putIfAbsent(holder.name(), 0);
		return value -> objective.scores.put(holder.name(), value);
	}

	public ReadOnlyScoreInfo getPlayerScoreInfo(ScoreHolder holder, Objective objective) {
		Integer value = objective.scores.get(holder.name());
		return value == null ? null : () -> value;
	}
}
