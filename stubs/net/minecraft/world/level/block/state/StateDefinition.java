// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import net.minecraft.world.level.block.state.properties.Property;

public record StateDefinition<O, S>(Builder<O, S> builder, S any) {
	public Property<?> getProperty(String name) { return builder.properties.get(name); }

	public static class Builder<O, S> {
		private final HashMap<String, Property<?>> properties = new HashMap<>();

		/**
		 * Duplicate names overwrite silently; Minecraft's builder throws.
		 */
		public Builder<O, S> add(Property<?>... added) {
			for (Property<?> property : added)
				properties.put(property.getName(), property);
			return this;
		}
	}
}
