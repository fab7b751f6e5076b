// Stand-in for Minecraft's scoreboard objective: the scores of its holders.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Objective {

	final Map<String, Integer> scores = new HashMap<>();
}
