// Stand-in for Minecraft's effect ids.
package net.minecraft.world.effect;

public interface MobEffects {

	String FIRE_RESISTANCE = "minecraft:fire_resistance";
}
