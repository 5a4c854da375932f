// Stand-in for Minecraft's Entity: data attachments, made on first read.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.function.Supplier;
import net.minecraft.core.HolderLookup;
import net.neoforged.neoforge.attachment.AttachmentType;

/**
 * registryAccess gives a new empty provider on each call, unlike Minecraft, where it returns the
 * level's registry access.
 */
public class Entity {
	private final HashMap<AttachmentType<?>, Object> attachments = new HashMap<>();

	public <T> T getData(Supplier<AttachmentType<T>> type) { return (T) attachments.computeIfAbsent(type.get(), attachment -> attachment.factory().get()); }

	public HolderLookup.Provider registryAccess() {
		return new HolderLookup.Provider() { };
	}
}
