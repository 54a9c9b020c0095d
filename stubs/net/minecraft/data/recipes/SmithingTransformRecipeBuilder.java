// Stand-in for Minecraft's SmithingTransformRecipeBuilder (no registry serves Minecraft).
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.function.Consumer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

public class SmithingTransformRecipeBuilder extends RecipeBuilder {
    private final Ingredient template, base, addition;

    private SmithingTransformRecipeBuilder(Ingredient template, Ingredient base, Ingredient addition, Item result) {
        super("minecraft:smithing_transform", null, result, 0);
        this.template = template;
        this.base = base;
        this.addition = addition;
    }

    public static SmithingTransformRecipeBuilder m_266555_(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        return new SmithingTransformRecipeBuilder(template, base, addition, result);
    }

    /**
     * Minecraft records this criterion and refuses to save a recipe without one, but this stub
     * ignores it.
     */
    public SmithingTransformRecipeBuilder m_266439_(String name, Object criterion) { return this; }

    public void m_266260_(Consumer<FinishedRecipe> consumer, String id) { m_176500_(consumer, id); }

    protected void write(JsonObject json) {
        json.add("template", template.toJson());
        json.add("base", base.toJson());
        json.add("addition", addition.toJson());
        json.add("result", resultJson());
    }
}
