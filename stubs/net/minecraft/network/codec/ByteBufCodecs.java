// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import net.minecraft.nbt.CompoundTag;

/**
 * This codec writes nothing, unlike Minecraft's, which encodes the tag into the buffer.
 */
public interface ByteBufCodecs {
	StreamCodec<ByteBuf, CompoundTag> COMPOUND_TAG = new StreamCodec<>() { };
}
