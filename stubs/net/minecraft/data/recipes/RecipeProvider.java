// Stand-in for Minecraft's RecipeProvider (no registry serves Minecraft).
package net.minecraft.data.recipes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    public RecipeProvider(PackOutput output) { this.output = output; }

    protected abstract void m_245200_(Consumer<FinishedRecipe> consumer);

    public void run() throws IOException {
        List<FinishedRecipe> recipes = new ArrayList<>();
        m_245200_(recipes::add);
        // No duplicate-id check, so a later recipe overwrites the file, unlike Minecraft, which
        // throws; no advancement files are written either.
        for (FinishedRecipe r : recipes)
            output.write("data/" + r.id().getNamespace() + "/recipes/" + r.id().m_135815_() + ".json", r.json());
    }

    // Stands for InventoryChangeTrigger's criterion, which the stand-in does not write.
    protected static Object m_125977_(ItemLike item) { return item; }

    protected static String m_176602_(ItemLike item) { return "has_" + m_176632_(item); }

    protected static String m_176632_(ItemLike item) {
        return BuiltInRegistries.f_257033_.m_7981_(item.m_5456_()).m_135815_();
    }

    protected static void m_246630_(Consumer<FinishedRecipe> consumer, Item ingredient, RecipeCategory category, Item result) {
        SmithingTransformRecipeBuilder.m_266555_(Ingredient.m_43929_(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE), Ingredient.m_43929_(ingredient), Ingredient.m_43929_(Items.f_42418_), category, result)
            .m_266439_("has_netherite_ingot", m_125977_(Items.f_42418_))
            .m_266260_(consumer, m_176632_(result) + "_smithing");
    }
}
