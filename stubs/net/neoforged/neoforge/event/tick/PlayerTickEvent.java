// Stand-in for NeoForge's PlayerTickEvent.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

public abstract class PlayerTickEvent extends Event {
	public static class Post extends PlayerTickEvent {
		private final Entity player;
		public Post(Entity player) { this.player = player; }
		/**
		 * NeoForge's returns a Player, not Entity.
		 */
		public Entity getEntity() { return player; }
	}
}
