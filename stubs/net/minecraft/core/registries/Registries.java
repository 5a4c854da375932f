// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;

/**
 * These keys hold only a bare name, while Minecraft's registry keys carry a namespaced location.
 */
public class Registries {
	public static final ResourceKey<?> BLOCK = new ResourceKey<>("block"), BLOCK_ENTITY_TYPE = new ResourceKey<>("block_entity_type"), PARTICLE_TYPE = new ResourceKey<>("particle_type");
}
