/*
 * Registers the mod's two block entity types, pedestal and orb, through a deferred register under
 * the "kstorage" namespace. Each type is built inside a supplier, so its list of valid blocks is
 * gathered only when the registry fires: every entry in ModBlocks.BLOCKS is kept if it is an
 * instance of the matching block class. Nothing is registered until register is given the mod
 * event bus.
 */
package net.bralevo.kstorage.block.entity;

import net.bralevo.kstorage.block.ModBlocks;
import net.bralevo.kstorage.block.custom.OrbBlock;
import net.bralevo.kstorage.block.custom.PedestalBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "kstorage");

    /**
     * Every block entry is resolved with get here, so this relies on the blocks already being
     * registered when the supplier runs, and any subclass of PedestalBlock also qualifies.
     */
    public static final RegistryObject<BlockEntityType<PedestalBlockEntity>> PEDESTAL_BE = BLOCK_ENTITIES.register("pedestal_be",
            () -> BlockEntityType.Builder.m_155273_(PedestalBlockEntity::new,
                    ModBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get).filter(b -> b instanceof PedestalBlock).toArray(Block[]::new)).m_58966_(null));

    public static final RegistryObject<BlockEntityType<OrbBlockEntity>> ORB_BE = BLOCK_ENTITIES.register("orb_be",
            () -> BlockEntityType.Builder.m_155273_(OrbBlockEntity::new,
                    ModBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get).filter(b -> b instanceof OrbBlock).toArray(Block[]::new)).m_58966_(null));

    public static void register(IEventBus eventbus) {
        BLOCK_ENTITIES.register(eventbus);
    }
}
