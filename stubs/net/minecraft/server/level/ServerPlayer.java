// Stand-in for Minecraft's ServerPlayer; client is the player's copy on its client.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
	public final Entity client = new Entity();
}
