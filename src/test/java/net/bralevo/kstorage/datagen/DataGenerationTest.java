/*
 * Counts the generated files per folder and spot-checks single JSON files: a block model's parent
 * and texture, an item model texture, the runes tag size, a shaped recipe, a smithing recipe and a
 * loot table entry. Two checks read tags through block states instead of files.
 */
package net.bralevo.kstorage.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.Host;
import net.bralevo.kstorage.block.ModBlocks;
import net.bralevo.kstorage.util.ModTags;

/** Reads what the build's data run left on the classpath. */
class DataGenerationTest {
    private static JsonObject json(String path) throws Exception {
        // Paths start at the classpath root. A missing resource gives a null stream, and
        // InputStreamReader then throws NullPointerException.
        try (Reader reader = new InputStreamReader(DataGenerationTest.class.getResourceAsStream("/" + path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static int count(String folder) throws Exception {
        // Turns the resource URL into a File, so this works only when the folder is a directory on
        // disk. list() counts every entry, subfolders included.
        return new File(DataGenerationTest.class.getResource("/" + folder).toURI()).list().length;
    }

    @Test
    void generatedModelsTagsRecipesAndLootTablesAreOnTheClasspath() throws Exception {
        // Start-up fills the registries, so ModBlocks and the tag checks below can be used.
        Host.boot();
        assertEquals(15, count("assets/kstorage/blockstates"));
        assertEquals(17, count("assets/kstorage/models/block"));
        assertEquals(28, count("assets/kstorage/models/item"));
        // Only the sum across both namespaces is checked; the smithing recipe read below lives
        // under the minecraft namespace.
        assertEquals(22 + 4, count("data/kstorage/recipes") + count("data/minecraft/recipes"));
        assertEquals(15, count("data/kstorage/loot_tables/blocks"));

        assertEquals("kstorage:block/base_pedestal", json("assets/kstorage/models/block/spruce_pedestal.json").get("parent").getAsString());
        // The spruce pedestal model takes base_pedestal as parent and sets its texture under the
        // key "1".
        assertEquals("kstorage:block/pedestals/spruce_pedestal_middle", json("assets/kstorage/models/block/spruce_pedestal.json").getAsJsonObject("textures").get("1").getAsString());
        assertEquals("kstorage:item/golden_lasso", json("assets/kstorage/models/item/golden_lasso.json").getAsJsonObject("textures").get("layer0").getAsString());

        assertTrue(ModBlocks.MOSSY_COBBLESTONE_PEDESTAL.get().m_49966_().m_204336_(ModTags.Blocks.PEDESTALS));
        assertTrue(ModBlocks.GREEN_ORB.get().m_49966_().m_204336_(ModTags.Blocks.ORBS));
        assertEquals(11, json("data/kstorage/tags/items/runes.json").getAsJsonArray("values").size());

        JsonObject lasso = json("data/kstorage/recipes/golden_lasso.json");
        assertEquals("minecraft:gold_ingot", lasso.getAsJsonObject("key").getAsJsonObject("G").get("item").getAsString());
        assertEquals(2, lasso.getAsJsonObject("result").get("count").getAsInt());
        assertEquals("kstorage:netherite_tier_two", json("data/minecraft/recipes/netherite_tier_three_smithing.json").getAsJsonObject("base").get("item").getAsString());
        assertEquals("kstorage:green_orb", json("data/kstorage/loot_tables/blocks/green_orb.json").getAsJsonArray("pools").get(0).getAsJsonObject()
                .getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
    }
}
