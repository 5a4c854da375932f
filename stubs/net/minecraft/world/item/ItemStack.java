// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

/**
 * Unlike Minecraft's, setDamageValue stores any value without clamping it to the item's maximum
 * damage.
 */
public class ItemStack {
	private int damage;
	public int getDamageValue() { return damage; }
	public void setDamageValue(int damage) { this.damage = damage; }
}
