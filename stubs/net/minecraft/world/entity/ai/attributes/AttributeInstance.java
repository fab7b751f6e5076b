// Stand-in for Minecraft's attribute of an entity: its base value.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {

	private double baseValue;

	public void setBaseValue(double baseValue) {
		this.baseValue = baseValue;
	}
}
