// Stand-in for NeoForge's IPayloadContext.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.Entity;

public interface IPayloadContext {
	Entity player();
}
