// Stand-in for NeoForge's LevelTickEvent.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public abstract class LevelTickEvent extends Event {
	public static class Post extends LevelTickEvent {
		private final Level level;
		public Post(Level level) { this.level = level; }
		/**
		 * NeoForge declares getLevel on LevelTickEvent itself.
		 */
		public Level getLevel() { return level; }
	}
}
