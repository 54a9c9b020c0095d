/*
 * Fills the kstorage runes item tag during data generation with all seven rune items and all four
 * netherite tier items. The constructor forwards the block-tag lookup future to ItemTagsProvider,
 * which allows copying block tags into item tags. This generator only adds items directly.
 */
package net.bralevo.kstorage.datagen;

import java.util.concurrent.CompletableFuture;

import net.bralevo.kstorage.item.ModItems;
import net.bralevo.kstorage.util.ModTags;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModItemTagGenerator extends ItemTagsProvider {
    public ModItemTagGenerator(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pLookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> pBlockTags, @Nullable ExistingFileHelper existingFileHelper) {
        super(pOutput, pLookupProvider, pBlockTags, "kstorage", existingFileHelper);
    }

    /**
     * Items are added through registry object .get() calls, so each must be registered before this
     * runs. An item not listed in this chain is not in the runes tag.
     */
    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        m_206424_(ModTags.Items.RUNES)
            .m_255245_(ModItems.EXAMPLE_RUNE.get())
            .m_255245_(ModItems.BASIC_RUNE.get())
            .m_255245_(ModItems.AMETHYST_RUNE.get())
            .m_255245_(ModItems.EMERALD_RUNE.get())
            .m_255245_(ModItems.IRON_RUNE.get())
            .m_255245_(ModItems.GOLD_RUNE.get())
            .m_255245_(ModItems.DIAMOND_RUNE.get())
            .m_255245_(ModItems.NETHERITE_TIER_ONE.get())
            .m_255245_(ModItems.NETHERITE_TIER_TWO.get())
            .m_255245_(ModItems.NETHERITE_TIER_THREE.get())
            .m_255245_(ModItems.NETHERITE_TIER_FOUR.get());
    }
}
