/*
 * Builds tag keys by name. Each nested class has its own tag helper bound to one registry key, so
 * a block tag and an item tag with the same name stay different keys.
 */
package net.bralevo.kstorage.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * The mod's tags, all in the "kstorage" namespace; their contents are written by the datagen tag
 * providers.
 */
public class ModTags {
    public static class Blocks {
        public static final TagKey<Block> PEDESTALS = tag("pedestals");
        public static final TagKey<Block> ORBS = tag("orbs");

        private static TagKey<Block> tag(String name) {
            return TagKey.m_203882_(Registries.f_256747_, ResourceLocation.m_214293_("kstorage", name));
        }
    }

    public static class Items {
        /**
         * DataGenerationTest expects the generated runes tag to list 11 values.
         */
        public static final TagKey<Item> RUNES = tag("runes");

        private static TagKey<Item> tag(String name) {
            return TagKey.m_203882_(Registries.f_256913_, ResourceLocation.m_214293_("kstorage", name));
        }
    }
}
