/*
 * Shows the player's blocks_left as item damage of 10000 minus blocks_left, truncated: 9500.7
 * blocks gives damage 499.
 */
package milarex.procedures;

import milarex.network.AsteroidsMilaRexModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class SetDurabilityProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		itemstack.setDamageValue((int) (10000.0 - entity.getData(AsteroidsMilaRexModVariables.PLAYER_VARIABLES).blocks_left));
	}
}
