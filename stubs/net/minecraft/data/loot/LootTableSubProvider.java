// Stand-in for Minecraft's LootTableSubProvider (no registry serves Minecraft).
package net.minecraft.data.loot;

import com.google.gson.JsonArray;
import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceLocation;

public interface LootTableSubProvider {
    void generate(BiConsumer<ResourceLocation, JsonArray> pools);
}
