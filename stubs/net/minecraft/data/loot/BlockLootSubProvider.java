// Stand-in for Minecraft's BlockLootSubProvider, with Forge's getKnownBlocks (no registry serves Minecraft).
package net.minecraft.data.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    private final Map<ResourceLocation, JsonArray> tables = new LinkedHashMap<>();

    /**
     * Ignores both arguments, so explosion-resistant items still get survives_explosion, unlike
     * Minecraft.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet flags) {}

    protected abstract void m_245660_();

    protected abstract Iterable<Block> getKnownBlocks();

    private static ResourceLocation table(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.m_7981_(block);
        return new ResourceLocation(id.getNamespace(), "blocks/" + id.m_135815_());
    }

    protected void m_245724_(Block block) {
        tables.put(table(block), JsonParser.parseString("[{\"rolls\":1,\"entries\":[{\"type\":\"minecraft:item\",\"name\":\""
            + BuiltInRegistries.f_257033_.m_7981_(block.m_5456_()) + "\"}],\"conditions\":[{\"condition\":\"minecraft:survives_explosion\"}]}]").getAsJsonArray());
    }

    public void generate(BiConsumer<ResourceLocation, JsonArray> out) {
        m_245660_();
        // Requires a table for every known block, unlike Minecraft, which skips blocks without
        // loot.
        for (Block block : getKnownBlocks())
            if (!tables.containsKey(table(block))) throw new IllegalStateException("Missing loot table for " + table(block));
        tables.forEach(out);
    }
}
