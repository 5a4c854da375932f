// Stand-in for NeoForge's NeoForgeRegistries.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceKey;

public class NeoForgeRegistries {
	public static class Keys { public static final ResourceKey<?> ATTACHMENT_TYPES = new ResourceKey<>("attachment_types"); }
}
