// Stand-in for Minecraft's happy ghast: the members that the mixin calls.
package net.minecraft.world.entity.animal.happyghast;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;

public class HappyGhast {

	private final Level level;
	private final Set<String> tags = new HashSet<>();
	private final Map<String, AttributeInstance> attributes = new HashMap<>();
	private final Set<String> effects = new HashSet<>();

	public HappyGhast(Level level) {
		this.level = level;
	}

	public Level level() {
		return level;
	}

	public Set<String> entityTags() {
		return tags;
	}

	public boolean addTag(String tag) {
		return tags.add(tag);
	}

	/**
	 * Any id gets an instance here; Minecraft returns null for an attribute the entity lacks.
	 */
	public AttributeInstance getAttribute(String attribute) {
		return attributes.computeIfAbsent(attribute, name -> new AttributeInstance());
	}

	public boolean hasEffect(String effect) {
		return effects.contains(effect);
	}

	public boolean addEffect(MobEffectInstance effect) {
		return effects.add(effect.effect());
	}

	public void aiStep() {
	}
}
