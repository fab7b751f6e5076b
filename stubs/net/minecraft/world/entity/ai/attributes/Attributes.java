// Stand-in for Minecraft's attribute ids.
package net.minecraft.world.entity.ai.attributes;

public interface Attributes {

	String SCALE = "minecraft:scale";
	String MOVEMENT_SPEED = "minecraft:movement_speed";
	String FLYING_SPEED = "minecraft:flying_speed";
}
