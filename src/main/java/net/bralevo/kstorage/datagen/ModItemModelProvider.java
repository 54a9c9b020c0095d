/*
 * Writes flat item models for the mod's rune, netherite tier and other items during data
 * generation. registerModels passes each registry object to simpleItem. simpleItem names the model
 * after the item's registry path, parents it on item/generated and gives it a single layer0
 * texture.
 */
package net.bralevo.kstorage.datagen;

import net.bralevo.kstorage.item.ModItems;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "kstorage", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // rune crafting items
        simpleItem(ModItems.EXAMPLE_RUNE);
        simpleItem(ModItems.BASIC_RUNE);
        simpleItem(ModItems.AMETHYST_RUNE);
        simpleItem(ModItems.EMERALD_RUNE);
        simpleItem(ModItems.IRON_RUNE);
        simpleItem(ModItems.GOLD_RUNE);
        simpleItem(ModItems.DIAMOND_RUNE);

        // netherite tiers
        simpleItem(ModItems.NETHERITE_TIER_ONE);
        simpleItem(ModItems.NETHERITE_TIER_TWO);
        simpleItem(ModItems.NETHERITE_TIER_THREE);
        simpleItem(ModItems.NETHERITE_TIER_FOUR);

        // other items
        simpleItem(ModItems.GOLDEN_LASSO);
        simpleItem(ModItems.ESSENCE);
    }

    /**
     * The model name and texture both come from the registry id path. So an item whose path is foo
     * gets model item/foo with texture kstorage:item/foo, and a texture must exist under exactly
     * that name.
     */
    private ItemModelBuilder simpleItem(RegistryObject<Item> item){
        return withExistingParent(item.getId().m_135815_(),
            ResourceLocation.m_135820_("item/generated"))
            .texture("layer0", ResourceLocation.m_214293_("kstorage",
                "item/" + item.getId().m_135815_()));
    }
}
