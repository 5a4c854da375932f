// Stand-in for NeoForge's AttachmentType.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

public record AttachmentType<T>(Supplier<T> factory) {
	/**
	 * Takes any supplier; NeoForge requires INBTSerializable.
	 */
	public static <S> AttachmentType<S> serializable(Supplier<S> factory) { return new AttachmentType<>(factory); }
	public AttachmentType<T> build() { return this; }
}
