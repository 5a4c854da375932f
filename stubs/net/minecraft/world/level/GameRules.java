// Stand-in for Minecraft's GameRules: a level copies the rules registered when it is made.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

/**
 * Keys are name records and rules are plain value holders made from a supplier; register ignores
 * the category.
 */
public class GameRules {
	private static final HashMap<Key<?>, Supplier<?>> REGISTERED = new HashMap<>();
	private final HashMap<Key<?>, Object> rules = new HashMap<>();
	public GameRules() { REGISTERED.forEach((key, type) -> rules.put(key, type.get())); }

	public static <T> Key<T> register(String name, Category category, Supplier<T> type) {
		Key<T> key = new Key<>(name);
		REGISTERED.put(key, type);
		return key;
	}

	public <T> T getRule(Key<T> key) { return (T) rules.get(key); }
	public int getInt(Key<IntegerValue> key) { return getRule(key).value; }
	public record Key<T>(String getId) { }

	public enum Category {
		MISC
	}

	public static class IntegerValue {
		private int value;
		private IntegerValue(int value) { this.value = value; }
		public static Supplier<IntegerValue> create(int value) { return () -> new IntegerValue(value); }
		/**
		 * The server argument is ignored, so no change callback runs, unlike Minecraft's set,
		 * which notifies the rule's listener through it.
		 */
		public void set(int value, MinecraftServer server) { this.value = value; }
	}
}
