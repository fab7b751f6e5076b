// Stand-in for Minecraft's command source: a server, an operator level, feedback printed to the console.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.permissions.Permissions;

public class CommandSourceStack {

	private final MinecraftServer server;
	private final Permissions permissions;

	public CommandSourceStack(MinecraftServer server, int level) {
		this.server = server;
		this.permissions = new Permissions(level);
	}

	public MinecraftServer getServer() {
		return server;
	}

	public Permissions permissions() {
		return permissions;
	}

	/**
	 * broadcastToAdmins is ignored; Minecraft would also relay the message to other operators when
	 * it is true.
	 */
	public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
		System.out.println(message.get().getString());
	}

	public void sendFailure(Component message) {
		System.out.println(message.getString());
	}
}
