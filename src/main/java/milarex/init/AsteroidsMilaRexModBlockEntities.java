/*
 * Registers the blank_block block entity type, built from the entity's constructor and valid only
 * on the blank block. The supplier runs at registration and reads the block holder, so the block
 * must already be registered by then.
 */
package milarex.init;

import milarex.block.entity.BlankBlockBlockEntity;
import milarex.AsteroidsMilaRexMod;

import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.DeferredHolder;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.core.registries.Registries;

public class AsteroidsMilaRexModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, AsteroidsMilaRexMod.MODID);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BlankBlockBlockEntity>> BLANK_BLOCK = REGISTRY.register("blank_block",
			() -> BlockEntityType.Builder.of(BlankBlockBlockEntity::new, AsteroidsMilaRexModBlocks.BLANK_BLOCK.get()).build(null));
}
