/*
 * Holds the mod's block register and its single entry, blank_block. BLANK_BLOCK gives the instance
 * only after the register has been attached to the mod bus and filled.
 */
package milarex.init;

import milarex.block.BlankBlock;
import milarex.AsteroidsMilaRexMod;

import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.DeferredHolder;

import net.minecraft.world.level.block.Block;
import net.minecraft.core.registries.Registries;

public class AsteroidsMilaRexModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(Registries.BLOCK, AsteroidsMilaRexMod.MODID);
	public static final DeferredHolder<Block, Block> BLANK_BLOCK = REGISTRY.register("blank_block", () -> new BlankBlock());
}
