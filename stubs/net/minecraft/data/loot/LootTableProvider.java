// Stand-in for Minecraft's LootTableProvider (no registry serves Minecraft).
package net.minecraft.data.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {}

    private final PackOutput output;
    private final List<SubProviderEntry> subProviders;

    /**
     * Ignores requiredTables, unlike Minecraft, which fails when a listed table is missing.
     */
    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.output = output;
        this.subProviders = subProviders;
    }

    public void run() throws IOException {
        Map<ResourceLocation, JsonObject> tables = new LinkedHashMap<>();
        for (SubProviderEntry e : subProviders)
            e.provider().get().generate((id, pools) -> {
                JsonObject json = new JsonObject();
                json.addProperty("type", e.paramSet().type());
                json.add("pools", pools);
                // A repeated id overwrites the earlier table, unlike Minecraft, which throws.
                tables.put(id, json);
            });
        for (Map.Entry<ResourceLocation, JsonObject> t : tables.entrySet())
            output.write("data/" + t.getKey().getNamespace() + "/loot_tables/" + t.getKey().m_135815_() + ".json", t.getValue());
    }
}
