// Stand-in for the Minecraft server, doing Fabric Loader's part too: it starts the mods, runs the
// data packs' load functions and then each console line as a command.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.Scoreboard;

public class MinecraftServer {

	private final Scoreboard scoreboard = new Scoreboard();
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public MinecraftServer() throws IOException {
		dispatcher.register(Commands.literal("scoreboard").then(Commands.literal("objectives")
				.then(Commands.literal("add").then(Commands.argument("objective", word -> word)
						.then(Commands.argument("criteria", word -> word).executes(ctx -> {
							// The criteria word is ignored and a taken name is silently kept with
							// result 1, while Minecraft checks the criterion and refuses an
							// existing name.
							scoreboard.addObjective((String) ctx.get("objective"));
							return 1;
						}))))
				.then(Commands.literal("remove").then(Commands.argument("objective", word -> word).executes(ctx -> {
					// Removing an absent objective still returns 1; Minecraft's objective argument
					// fails on an unknown name.
					scoreboard.removeObjective((String) ctx.get("objective"));
					return 1;
				})))));
		for (CommandRegistrationCallback listener : CommandRegistrationCallback.EVENT) {
			// Registry access and environment are passed as null, where Fabric passes real values.
			listener.register(dispatcher, null, null);
		}
		for (String resource : resources("data/minecraft/tags/function/load.json")) {
			for (JsonElement function : new Gson().fromJson(resource, JsonObject.class).getAsJsonArray("values")) {
				String[] id = function.getAsString().split(":");
				for (String text : resources("data/" + id[0] + "/function/" + id[1] + ".mcfunction")) {
					text.lines().forEach(line -> runCommand(line, createCommandSourceStack()));
				}
			}
		}
	}

	/** Calls each fabric.mod.json's main entrypoints, {@code class::method}. */
	public static void startMods() throws Exception {
		for (String resource : resources("fabric.mod.json")) {
			JsonObject entrypoints = new Gson().fromJson(resource, JsonObject.class).getAsJsonObject("entrypoints");
			for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
				String[] target = entrypoint.getAsString().split("::");
				Class.forName(target[0]).getMethod(target[1]).invoke(null);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		startMods();
		MinecraftServer server = new MinecraftServer();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = console.readLine()) != null;) {
			server.runCommand(line.replaceFirst("^/", ""), server.createCommandSourceStack());
		}
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this, 4);
	}

	/** A line that does not parse is reported to its source. */
	public int runCommand(String line, CommandSourceStack source) {
		try {
			return dispatcher.execute(line, source);
		} catch (RuntimeException e) {
			source.sendFailure(Component.literal(e.getMessage()));
			return 0;
		}
	}

	private static List<String> resources(String name) throws IOException {
		List<String> texts = new ArrayList<>();
		for (URL url : Collections.list(MinecraftServer.class.getClassLoader().getResources(name))) {
			try (InputStream in = url.openStream()) {
				texts.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			}
		}
		return texts;
	}
}
