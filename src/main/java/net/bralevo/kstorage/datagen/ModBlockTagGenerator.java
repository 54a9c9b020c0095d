/*
 * Fills the kstorage pedestal and orb block tags during data generation by adding each registered
 * block to its tag in turn. The pedestals tag matters at runtime: the orb renderer checks the
 * block under an orb against it to decide whether to animate. A pedestal left out of this list
 * would leave any orb on it standing still.
 */
package net.bralevo.kstorage.datagen;

import java.util.concurrent.CompletableFuture;

import net.bralevo.kstorage.block.ModBlocks;
import net.bralevo.kstorage.util.ModTags;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModBlockTagGenerator extends BlockTagsProvider {
    public ModBlockTagGenerator(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pLookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(pOutput, pLookupProvider, "kstorage", existingFileHelper);
    }

    /**
     * Each chained m_255245_ adds one block, seven pedestals and eight orbs in all. The .get()
     * calls need every registry object to be registered before data generation reaches this
     * method.
     */
    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        m_206424_(ModTags.Blocks.PEDESTALS)
            .m_255245_(ModBlocks.PEDESTAL.get())
            .m_255245_(ModBlocks.SPRUCE_PEDESTAL.get())
            .m_255245_(ModBlocks.QUARTZ_PEDESTAL.get())
            .m_255245_(ModBlocks.BLACKSTONE_PEDESTAL.get())
            .m_255245_(ModBlocks.DEEPSLATE_PEDESTAL.get())
            .m_255245_(ModBlocks.MOSSY_COBBLESTONE_PEDESTAL.get())
            .m_255245_(ModBlocks.STONE_PEDESTAL.get());

        m_206424_(ModTags.Blocks.ORBS)
            .m_255245_(ModBlocks.ORB.get())
            .m_255245_(ModBlocks.WHITE_ORB.get())
            .m_255245_(ModBlocks.RED_ORB.get())
            .m_255245_(ModBlocks.BLUE_ORB.get())
            .m_255245_(ModBlocks.YELLOW_ORB.get())
            .m_255245_(ModBlocks.ORANGE_ORB.get())
            .m_255245_(ModBlocks.LIME_GREEN_ORB.get())
            .m_255245_(ModBlocks.GREEN_ORB.get());
    }
}
