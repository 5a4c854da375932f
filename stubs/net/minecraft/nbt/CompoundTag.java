// Stand-in for Minecraft's CompoundTag: named doubles.
package net.minecraft.nbt;

import java.util.HashMap;

/**
 * Stores only doubles, while Minecraft's tag holds every tag type, including nested tags.
 */
public class CompoundTag {
	private final HashMap<String, Double> doubles = new HashMap<>();
	public void putDouble(String key, double value) { doubles.put(key, value); }
	public double getDouble(String key) { return doubles.getOrDefault(key, 0.0); }
}
