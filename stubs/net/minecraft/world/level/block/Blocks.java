// Stand-in for Minecraft's Blocks (no registry serves Minecraft): the vanilla blocks used, each with its block item, under minecraft: ids.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block AIR = reg("air");
    public static final Block f_50069_ = reg("stone");
    public static final Block f_50075_ = reg("iron_block");
    public static final Block f_50079_ = reg("mossy_cobblestone");
    public static final Block f_50087_ = reg("chest");
    public static final Block f_50333_ = reg("quartz_block");
    public static final Block f_50730_ = reg("blackstone");
    public static final Block f_50741_ = reg("spruce_planks");
    public static final Block f_152550_ = reg("deepslate");

    private static Block reg(String name) {
        ResourceLocation id = new ResourceLocation(name);
        // Every block here is a plain Block with default properties, unlike the chest and the
        // other specialised blocks in Minecraft.
        Block block = BuiltInRegistries.BLOCK.register(id, new Block(BlockBehaviour.Properties.of()));
        BuiltInRegistries.f_257033_.register(id, new BlockItem(block, new Item.Properties()));
        return block;
    }
}
