// Stand-in for Minecraft's RecipeBuilder (no registry serves Minecraft); criteria are not written.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeBuilder {
    private final String type;
    private final RecipeCategory category;
    protected final ItemLike result;
    protected final int count;
    private String group;

    protected RecipeBuilder(String type, RecipeCategory category, ItemLike result, int count) {
        this.type = type;
        this.category = category;
        this.result = result;
        this.count = count;
    }

    static String id(ItemLike item) {
        return BuiltInRegistries.f_257033_.m_7981_(item.m_5456_()).toString();
    }

    /**
     * Ignores the criterion, so saving never fails for a recipe with no criteria, unlike
     * Minecraft.
     */
    public RecipeBuilder m_126132_(String name, Object criterion) { return this; }

    public RecipeBuilder m_126145_(String group) {
        this.group = group;
        return this;
    }

    public void m_176498_(Consumer<FinishedRecipe> consumer) {
        save(consumer, BuiltInRegistries.f_257033_.m_7981_(result.m_5456_()));
    }

    public void m_176500_(Consumer<FinishedRecipe> consumer, String id) {
        save(consumer, new ResourceLocation(id));
    }

    protected abstract void write(JsonObject json);

    public void save(Consumer<FinishedRecipe> consumer, ResourceLocation id) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        if (group != null) json.addProperty("group", group);
        if (category != null) json.addProperty("category", category.name().toLowerCase());
        write(json);
        consumer.accept(new FinishedRecipe(id, json));
    }

    protected JsonObject resultJson() {
        JsonObject json = new JsonObject();
        json.addProperty("item", id(result));
        // Writes a count of 1 too, unlike Minecraft, which writes count only above 1.
        if (count > 0) json.addProperty("count", count);
        return json;
    }
}
