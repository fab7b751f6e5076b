// Stand-in for Brigadier's double argument: parses a number within its bounds.
package com.mojang.brigadier.arguments;

import java.util.function.Function;

import com.mojang.brigadier.CommandDispatcher;

public final class DoubleArgumentType {

	private DoubleArgumentType() {
	}

	public static Function<String, Object> doubleArg(double min, double max) {
		return word -> {
			double value = Double.parseDouble(word);
			// Out-of-range values throw IllegalArgumentException here, not CommandSyntaxException.
			if (!(value >= min && value <= max)) {
				throw new IllegalArgumentException("Value must be between " + min + " and " + max + ", found " + word);
			}
			return value;
		};
	}

	public static double getDouble(CommandDispatcher.Context<?> context, String name) {
		return (Double) context.get(name);
	}
}
