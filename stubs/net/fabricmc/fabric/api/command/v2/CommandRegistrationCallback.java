// Stand-in for Fabric API's command registration event.
package net.fabricmc.fabric.api.command.v2;

import java.util.ArrayList;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;

public interface CommandRegistrationCallback {

	Event EVENT = new Event();

	void register(CommandDispatcher<CommandSourceStack> dispatcher, Object registryAccess, Object environment);

	/** The registered listeners. */
	final class Event extends ArrayList<CommandRegistrationCallback> {

		/**
		 * Only stores listeners; unlike Fabric's Event, it has no invoker.
		 */
		public void register(CommandRegistrationCallback listener) {
			add(listener);
		}
	}
}
