/*
 * Declares block loot tables for the mod's orbs and pedestals. m_245660_ registers one table per
 * listed block through m_245724_, and getKnownBlocks tells the parent which blocks this provider
 * covers.
 */
package net.bralevo.kstorage.datagen.loot;

import java.util.Set;

import net.bralevo.kstorage.block.ModBlocks;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockLootTables extends BlockLootSubProvider
{
    public ModBlockLootTables()
    {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_()
    {
        // Fifteen blocks, eight orbs and seven pedestals, each get their table from the same
        // m_245724_ call.
        m_245724_(ModBlocks.ORB.get());
        m_245724_(ModBlocks.BLUE_ORB.get());
        m_245724_(ModBlocks.WHITE_ORB.get());
        m_245724_(ModBlocks.RED_ORB.get());
        m_245724_(ModBlocks.YELLOW_ORB.get());
        m_245724_(ModBlocks.ORANGE_ORB.get());
        m_245724_(ModBlocks.LIME_GREEN_ORB.get());
        m_245724_(ModBlocks.GREEN_ORB.get());

        m_245724_(ModBlocks.PEDESTAL.get());
        m_245724_(ModBlocks.SPRUCE_PEDESTAL.get());
        m_245724_(ModBlocks.QUARTZ_PEDESTAL.get());
        m_245724_(ModBlocks.BLACKSTONE_PEDESTAL.get());
        m_245724_(ModBlocks.DEEPSLATE_PEDESTAL.get());
        m_245724_(ModBlocks.MOSSY_COBBLESTONE_PEDESTAL.get());
        m_245724_(ModBlocks.STONE_PEDESTAL.get());
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // Covers every entry in ModBlocks.BLOCKS, resolved from RegistryObject to Block. A block
        // registered there but not listed in m_245660_ is still returned as known.
        return ModBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
    }
}
