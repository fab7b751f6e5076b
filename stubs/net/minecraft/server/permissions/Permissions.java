// Stand-in for Minecraft's permissions: a source's operator level; gamemaster is level 2.
package net.minecraft.server.permissions;

public record Permissions(int level) {

	public static final int COMMANDS_GAMEMASTER = 2;

	public boolean hasPermission(int required) {
		return level >= required;
	}
}
