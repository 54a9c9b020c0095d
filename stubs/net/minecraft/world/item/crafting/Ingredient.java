// Stand-in for Minecraft's Ingredient (no registry serves Minecraft).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

public class Ingredient {
    private final JsonArray items = new JsonArray();

    public static Ingredient m_43929_(ItemLike... items) {
        Ingredient ingredient = new Ingredient();
        // Minecraft skips items that give an empty stack, such as air, but this stub keeps them.
        for (ItemLike i : items) {
            JsonObject json = new JsonObject();
            json.addProperty("item", BuiltInRegistries.f_257033_.m_7981_(i.m_5456_()).toString());
            ingredient.items.add(json);
        }
        return ingredient;
    }

    public JsonElement toJson() { return items.size() == 1 ? items.get(0) : items; }
}
