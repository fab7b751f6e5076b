// Stand-in for Minecraft's command helpers: the nodes of a command tree.
package net.minecraft.commands;

import java.util.function.Function;

import com.mojang.brigadier.CommandDispatcher.Node;

public final class Commands {

	private Commands() {
	}

	public static Node<CommandSourceStack> literal(String name) {
		return new Node<>(name, null);
	}

	public static Node<CommandSourceStack> argument(String name, Function<String, ?> parser) {
		return new Node<>(name, parser);
	}
}
