/*
 * Generates block-state and model files for the kstorage pedestal and orb blocks during data
 * generation. registerStatesAndModels calls one helper per block. Each helper builds a model
 * inheriting from a shared base model, points its texture keys at files named after the block, and
 * hands the model to simpleBlockWithItem. That call writes a block state using the model and an
 * item model for the block's item. The name string is both the output model name and the texture
 * file stem, so it must match texture files under the mod's block texture folders.
 */
package net.bralevo.kstorage.datagen;

import net.bralevo.kstorage.block.ModBlocks;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockStateProvider extends BlockStateProvider {
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "kstorage", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        pedestalBlock("pedestal", ModBlocks.PEDESTAL);
        pedestalBlock("spruce_pedestal", ModBlocks.SPRUCE_PEDESTAL);
        pedestalBlock("quartz_pedestal", ModBlocks.QUARTZ_PEDESTAL);
        pedestalBlock("blackstone_pedestal", ModBlocks.BLACKSTONE_PEDESTAL);
        pedestalBlock("deepslate_pedestal", ModBlocks.DEEPSLATE_PEDESTAL);
        pedestalBlock("mossy_cobblestone_pedestal", ModBlocks.MOSSY_COBBLESTONE_PEDESTAL);
        pedestalBlock("stone_pedestal", ModBlocks.STONE_PEDESTAL);

        orbBlock("orb", ModBlocks.ORB);
        orbBlock("blue_orb", ModBlocks.BLUE_ORB);
        orbBlock("white_orb", ModBlocks.WHITE_ORB);
        orbBlock("red_orb", ModBlocks.RED_ORB);
        orbBlock("yellow_orb", ModBlocks.YELLOW_ORB);
        orbBlock("orange_orb", ModBlocks.ORANGE_ORB);
        orbBlock("lime_green_orb", ModBlocks.LIME_GREEN_ORB);
        orbBlock("green_orb", ModBlocks.GREEN_ORB);
    }

    private void blockWithItem(RegistryObject<Block> blockRegistryObject){
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }

    /**
     * Pedestal models fill keys 0 and 1 from two textures. For stone_pedestal these are
     * block/pedestals/stone_pedestal and block/pedestals/stone_pedestal_middle, and the first is
     * reused for particles. The parent base_pedestal model must already exist, since
     * withExistingParent checks for it.
     */
    private void pedestalBlock(String name, RegistryObject<Block> block) {
        ResourceLocation parent = ResourceLocation.m_214293_("kstorage", "block/base_pedestal");

        ModelFile model = models()
            .withExistingParent(name, parent)
            .texture("0", modLoc("block/pedestals/" + name))
            .texture("1", modLoc("block/pedestals/" + name + "_middle"))
            .texture("particle", modLoc("block/pedestals/" + name));

        simpleBlockWithItem(block.get(), model);
    }

    /**
     * Orbs fill only key 6 plus particle, both from block/orbs/<name>. So for red_orb both point
     * at block/orbs/red_orb, applied over the base_orb parent.
     */
    private void orbBlock(String name, RegistryObject<Block> block) {
        ResourceLocation parent = ResourceLocation.m_214293_("kstorage", "block/base_orb");

        ModelFile model = models()
            .withExistingParent(name, parent)
            .texture("6", modLoc("block/orbs/" + name))
            .texture("particle", modLoc("block/orbs/" + name));

        simpleBlockWithItem(block.get(), model);
    }
}
