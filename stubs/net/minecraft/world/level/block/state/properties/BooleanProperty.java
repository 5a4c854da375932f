// Stand-in for Minecraft's BooleanProperty.
package net.minecraft.world.level.block.state.properties;

public record BooleanProperty(String getName) implements Property<Boolean> {
	public static BooleanProperty create(String name) { return new BooleanProperty(name); }
}
