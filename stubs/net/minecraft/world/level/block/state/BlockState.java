// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public record BlockState(Block getBlock, Map<Property<?>, Object> values) {
	/**
	 * Unlike Minecraft, an undefined property gives null here, not an exception.
	 */
	public <T> T getValue(Property<T> property) { return (T) values.get(property); }

	public <T> BlockState setValue(Property<T> property, T value) {
		HashMap<Property<?>, Object> changed = new HashMap<>(values);
		changed.put(property, value);
		return new BlockState(getBlock, changed);
	}

	public FluidState getFluidState() { return getBlock.getFluidState(this); }
}
