// Stand-in for Minecraft's SimpleCookingRecipeBuilder (no registry serves Minecraft).
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder extends RecipeBuilder {
    private final Ingredient ingredient;
    private final float experience;
    private final int time;

    private SimpleCookingRecipeBuilder(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int time, RecipeSerializer<?> serializer) {
        super(serializer.id().toString(), category, result, 1);
        this.ingredient = ingredient;
        this.experience = experience;
        this.time = time;
    }

    public static SimpleCookingRecipeBuilder m_247607_(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int time, RecipeSerializer<?> serializer) {
        return new SimpleCookingRecipeBuilder(ingredient, category, result, experience, time, serializer);
    }

    protected void write(JsonObject json) {
        json.add("ingredient", ingredient.toJson());
        json.addProperty("result", id(result));
        json.addProperty("experience", experience);
        json.addProperty("cookingtime", time);
    }
}
