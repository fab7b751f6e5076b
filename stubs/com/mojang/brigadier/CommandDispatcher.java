// Stand-in for Brigadier's dispatcher: a tree of literal and argument nodes that parses and runs a line.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class CommandDispatcher<S> {

	private final Node<S> root = new Node<>(null, null);

	public void register(Node<S> command) {
		root.then(command);
	}

	public int execute(String line, S source) {
		Context<S> context = new Context<>(source);
		Node<S> node = root;
		for (String word : line.split(" ")) {
			node = node.child(word, context);
		}
		// Failures throw IllegalArgumentException, not Brigadier's checked CommandSyntaxException.
		if (node.command == null) {
			throw new IllegalArgumentException("Incomplete command: " + line);
		}
		return node.command.applyAsInt(context);
	}

	public static final class Node<S> {

		private final String name;
		private final Function<String, ?> parser;
		private final List<Node<S>> children = new ArrayList<>();
		private Predicate<S> requirement = source -> true;
		private ToIntFunction<Context<S>> command;

		public Node(String name, Function<String, ?> parser) {
			this.name = name;
			this.parser = parser;
		}

		public Node<S> then(Node<S> child) {
			children.add(child);
			return this;
		}

		public Node<S> requires(Predicate<S> requirement) {
			this.requirement = requirement;
			return this;
		}

		public Node<S> executes(ToIntFunction<Context<S>> command) {
			this.command = command;
			return this;
		}

		private Node<S> child(String word, Context<S> context) {
			for (Node<S> child : children) {
				// The first child in registration order that accepts the word wins, without
				// backtracking; Brigadier prefers a matching literal and tries the alternatives.
				if (child.requirement.test(context.source) && (child.parser != null || child.name.equals(word))) {
					if (child.parser != null) {
						context.put(child.name, child.parser.apply(word));
					}
					return child;
				}
			}
			throw new IllegalArgumentException("Unknown command: " + word);
		}
	}

	public static final class Context<S> extends HashMap<String, Object> {

		private final S source;

		private Context(S source) {
			this.source = source;
		}

		public S getSource() {
			return source;
		}
	}
}
