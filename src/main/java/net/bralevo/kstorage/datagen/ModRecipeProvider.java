/*
 * Generates the mod's crafting and smithing recipes by handing each finished recipe to the
 * consumer passed into the overridden m_245200_. That method builds three one-off recipes inline
 * and sends repeated shapes through static helpers. Each helper takes only the inputs that vary
 * and fixes the rest, so adding a colour, material or tier is one more helper call. The helpers
 * share no state. ESSENCE, made by the first recipe, is an ingredient in the lasso, white orb,
 * rune and smithing recipes, and WHITE_ORB in turn is consumed by every coloured orb recipe.
 */
package net.bralevo.kstorage.datagen;

import java.util.List;
import java.util.function.Consumer;

import net.bralevo.kstorage.block.ModBlocks;
import net.bralevo.kstorage.item.ModItems;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder
{
    public ModRecipeProvider(PackOutput pOutput)
    {
        super(pOutput);
    }

    /**
     * Recipes are written in the order called here, and every helper call below adds exactly one
     * recipe to consumer.
     */
    @Override
    protected void m_245200_(Consumer<FinishedRecipe> consumer)
    {
        // Shapeless: one Items.f_42686_ yields three ESSENCE, and the recipe unlocks once the
        // player holds that item, under the criterion name "has_nether_Star".
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ModItems.ESSENCE.get(), 3)
                .m_126209_(Items.f_42686_)
                .m_126132_("has_nether_Star", m_125977_(Items.f_42686_))
                .m_176498_(consumer);

        // The pattern takes two ESSENCE, two of G and one of L per craft and outputs two lassos;
        // the unlock criterion is named from G by m_176602_.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModItems.GOLDEN_LASSO.get(), 2)
                .m_126130_(" E ")
                .m_126130_("GLG")
                .m_126130_(" E ")
                .m_126127_('E', ModItems.ESSENCE.get())
                .m_126127_('L', Items.f_42655_)
                .m_126127_('G', Items.f_42417_)
                .m_126132_(m_176602_(Items.f_42417_), m_125977_(Items.f_42417_))
                .m_176498_(consumer);

        // Four ESSENCE surround one C in a plus shape to make a single WHITE_ORB, which the orb
        // recipes below consume.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModBlocks.WHITE_ORB.get(), 1)
                .m_126130_(" E ")
                .m_126130_("ECE")
                .m_126130_(" E ")
                .m_126127_('E', ModItems.ESSENCE.get())
                .m_126127_('C', Blocks.f_50087_)
                .m_126132_(m_176602_(ModItems.ESSENCE.get()), m_125977_(ModItems.ESSENCE.get()))
                .m_176498_(consumer);

        // Each coloured orb is one dye plus one WHITE_ORB; ModBlocks.ORB is itself made this way,
        // with Items.f_42489_ as its dye.
        orbRecipe(Items.f_42489_, ModBlocks.ORB.get(), consumer);
        orbRecipe(Items.f_42497_, ModBlocks.RED_ORB.get(), consumer);
        orbRecipe(Items.f_42538_, ModBlocks.BLUE_ORB.get(), consumer);
        orbRecipe(Items.f_42539_, ModBlocks.YELLOW_ORB.get(), consumer);
        orbRecipe(Items.f_42536_, ModBlocks.ORANGE_ORB.get(), consumer);
        orbRecipe(Items.f_42540_, ModBlocks.LIME_GREEN_ORB.get(), consumer);
        orbRecipe(Items.f_42496_, ModBlocks.GREEN_ORB.get(), consumer);

        //pedestals
        pedestalRecipe(Items.f_42338_, Items.f_42223_, ModBlocks.PEDESTAL.get(), consumer);
        pedestalRecipe(Items.f_41915_, Items.f_42700_, ModBlocks.SPRUCE_PEDESTAL.get(), consumer);
        pedestalRecipe(Items.f_41931_, Items.f_42157_, ModBlocks.QUARTZ_PEDESTAL.get(), consumer);
        pedestalRecipe(Items.f_42756_, Items.f_42755_, ModBlocks.BLACKSTONE_PEDESTAL.get(), consumer);
        pedestalRecipe(Items.f_151043_, Items.f_151034_, ModBlocks.DEEPSLATE_PEDESTAL.get(), consumer);
        pedestalRecipe(Items.f_42331_, Items.f_41998_, ModBlocks.MOSSY_COBBLESTONE_PEDESTAL.get(), consumer);
        // Here Items.f_41905_ is the centre block, the same item that runeRecipe uses for S.
        pedestalRecipe(Items.f_41922_, Items.f_41905_, ModBlocks.STONE_PEDESTAL.get(), consumer);

        //runes
        runeRecipe(Items.f_41905_, ModItems.BASIC_RUNE.get(), consumer);
        runeRecipe(Items.f_151049_, ModItems.AMETHYST_RUNE.get(), consumer);
        runeRecipe(Items.f_42416_, ModItems.IRON_RUNE.get(), consumer);
        runeRecipe(Items.f_42417_, ModItems.GOLD_RUNE.get(), consumer);
        runeRecipe(Items.f_42415_, ModItems.DIAMOND_RUNE.get(), consumer);


        //netherite tiers
        m_246630_(consumer, ModItems.DIAMOND_RUNE.get(), RecipeCategory.MISC, ModItems.NETHERITE_TIER_ONE.get());
        // Each tier's smithing base is the previous tier, so reaching tier four takes three
        // successive upgrades starting from NETHERITE_TIER_ONE.
        netheriteTierSmithing(consumer, ModItems.NETHERITE_TIER_ONE.get(), RecipeCategory.MISC, ModItems.NETHERITE_TIER_TWO.get());
        netheriteTierSmithing(consumer, ModItems.NETHERITE_TIER_TWO.get(), RecipeCategory.MISC, ModItems.NETHERITE_TIER_THREE.get());
        netheriteTierSmithing(consumer, ModItems.NETHERITE_TIER_THREE.get(), RecipeCategory.MISC, ModItems.NETHERITE_TIER_FOUR.get());
    }

    /**
     * Builds a smithing transform with ESSENCE, the given item and Items.f_42418_ as its three
     * ingredients, unlocked by holding Items.f_42418_ under the name "has_netherite_ingot". It is
     * saved under an explicit id made of m_176632_ of the result followed by "_smithing".
     */
    protected static void netheriteTierSmithing(Consumer<FinishedRecipe> consumer, Item pIngredientItem, RecipeCategory pCategory, Item pResultItem) {
        SmithingTransformRecipeBuilder.m_266555_(
                        Ingredient.m_43929_(ModItems.ESSENCE.get()), Ingredient.m_43929_(pIngredientItem), Ingredient.m_43929_(Items.f_42418_), pCategory, pResultItem
                )
                .m_266439_("has_netherite_ingot", m_125977_(Items.f_42418_))
                .m_266260_(consumer, m_176632_(pResultItem) + "_smithing");
    }

    private static void netheriteTierRecipe(Item rune, Item result, Consumer<FinishedRecipe> consumer)
    {
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, result, 1)
                .m_126130_(" E ")
                .m_126130_("NDN")
                .m_126130_(" E ")
                .m_126127_('E', ModItems.ESSENCE.get())
                .m_126127_('N', Items.f_42418_)
                .m_126127_('D', rune)
                .m_126132_(m_176602_(Items.f_42418_), m_125977_(Items.f_42418_))
                .m_176498_(consumer);
    }

    /**
     * The unlock criterion watches ModBlocks.ORB rather than the WHITE_ORB the recipe consumes, so
     * every coloured orb recipe shares that one trigger; no output count is given.
     */
    private static void orbRecipe(Item dye, Block orb, Consumer<FinishedRecipe> consumer)
    {
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, orb)
                .m_126209_(dye)
                .m_126209_(ModBlocks.WHITE_ORB.get())
                .m_126132_("has_orb", m_125977_(ModBlocks.ORB.get()))
                .m_176498_(consumer);
    }

    /**
     * The rows "SSS" / " B " / "SSS" need six of slab and one of block. The recipe unlocks on
     * block.
     */
    private static void pedestalRecipe(Item slab, Item block, Block result, Consumer<FinishedRecipe> consumer)
    {
        // Yields two pedestals per craft, and the unlock criterion's name comes from block via
        // m_176602_.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, result, 2)
                .m_126130_("SSS")
                .m_126130_(" B ")
                .m_126130_("SSS")
                .m_126127_('S', slab)
                .m_126127_('B', block)
                .m_126132_(m_176602_(block), m_125977_(block))
                .m_176498_(consumer);
    }

    /**
     * The rows "TES" / "TSE" / "TTT" need five of type, two ESSENCE and two of Items.f_41905_. No
     * count is given here, unlike the other shaped recipes.
     */
    private static void runeRecipe(Item type, Item result, Consumer<FinishedRecipe> consumer)
    {
        // The unlock criterion follows type rather than ESSENCE or S, so each rune unlocks with
        // its own material.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, result)
                .m_126130_("TES")
                .m_126130_("TSE")
                .m_126130_("TTT")
                .m_126127_('E', ModItems.ESSENCE.get())
                .m_126127_('T', type)
                .m_126127_('S', Items.f_41905_)
                .m_126132_(m_176602_(type), m_125977_(type))
                .m_176498_(consumer);
    }

    protected static void m_245809_(
            Consumer<FinishedRecipe> pFinishedRecipeConsumer,
            RecipeSerializer<? extends AbstractCookingRecipe> pCookingSerializer,
            List<ItemLike> pIngredients,
            RecipeCategory pCategory,
            ItemLike pResult,
            float pExperience,
            int pCookingTime,
            String pGroup,
            String pRecipeName
    ) {
        for(ItemLike itemlike : pIngredients) {
            SimpleCookingRecipeBuilder.m_247607_(
                            Ingredient.m_43929_(itemlike), pCategory, pResult, pExperience, pCookingTime, pCookingSerializer
                    )
                    .m_126145_(pGroup)
                    .m_126132_(m_176602_(itemlike), m_125977_(itemlike))
                    .m_176500_(pFinishedRecipeConsumer, "kstorage:" + pRecipeName + "_" + m_176632_(itemlike));
        }

    }
}
