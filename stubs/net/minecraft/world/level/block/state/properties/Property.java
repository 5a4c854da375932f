// Stand-in for Minecraft's Property.
package net.minecraft.world.level.block.state.properties;

public interface Property<T> {
	String getName();
}
