// Stand-in for Minecraft's level: a server-side level has its server, a client-side one none.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public class Level {

	private final MinecraftServer server;

	public Level(MinecraftServer server) {
		this.server = server;
	}

	public boolean isClientSide() {
		return server == null;
	}

	public MinecraftServer getServer() {
		return server;
	}
}
