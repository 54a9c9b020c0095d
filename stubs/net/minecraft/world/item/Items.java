// Stand-in for Minecraft's Items (no registry serves Minecraft): the vanilla items the mod names, under their minecraft: ids.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public class Items {
    private static final Object BLOCKS_FIRST = Blocks.AIR;
    public static final Item f_41852_ = reg("air");
    public static final Item f_41905_ = reg("stone");
    public static final Item COBBLESTONE = reg("cobblestone");
    public static final Item f_151034_ = reg("deepslate");
    public static final Item f_151043_ = reg("cobbled_deepslate_slab");
    public static final Item f_151049_ = reg("amethyst_shard");
    public static final Item f_41915_ = reg("spruce_slab");
    public static final Item f_41922_ = reg("stone_slab");
    public static final Item f_41931_ = reg("quartz_slab");
    public static final Item f_41998_ = reg("mossy_cobblestone");
    public static final Item f_42157_ = reg("quartz_block");
    public static final Item f_42223_ = reg("polished_andesite");
    public static final Item f_42331_ = reg("mossy_cobblestone_slab");
    public static final Item f_42338_ = reg("polished_andesite_slab");
    public static final Item f_42415_ = reg("diamond");
    public static final Item f_42416_ = reg("iron_ingot");
    public static final Item f_42417_ = reg("gold_ingot");
    public static final Item f_42418_ = reg("netherite_ingot");
    public static final Item NETHERITE_UPGRADE_SMITHING_TEMPLATE = reg("netherite_upgrade_smithing_template");
    public static final Item f_42489_ = reg("pink_dye");
    public static final Item f_42496_ = reg("green_dye");
    public static final Item f_42497_ = reg("red_dye");
    public static final Item f_42536_ = reg("orange_dye");
    public static final Item f_42538_ = reg("light_blue_dye");
    public static final Item f_42539_ = reg("yellow_dye");
    public static final Item f_42540_ = reg("lime_dye");
    public static final Item f_42655_ = reg("lead");
    public static final Item f_42686_ = reg("nether_star");
    public static final Item f_42700_ = reg("spruce_planks");
    public static final Item f_42755_ = reg("blackstone");
    public static final Item f_42756_ = reg("blackstone_slab");

    private static Item reg(String name) {
        ResourceLocation id = new ResourceLocation(name);
        if (BuiltInRegistries.f_257033_.containsKey(id)) return BuiltInRegistries.f_257033_.m_7745_(id);
        // Ids that Blocks does not register, such as cobblestone and the slabs, get a plain Item
        // here, while Minecraft registers them as BlockItems.
        return BuiltInRegistries.f_257033_.register(id, new Item(new Item.Properties()));
    }
}
