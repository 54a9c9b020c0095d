// Stand-in for Forge's BlockStateProvider (no registry serves Forge).
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final JsonObject states = new JsonObject();
    private final ModelProvider<BlockModelBuilder> blockModels;
    private final ItemModelProvider itemModels;

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper helper) {
        this.output = output;
        this.modid = modid;
        blockModels = new ModelProvider<>(output, modid, "block", BlockModelBuilder::new, helper) {
            protected void registerModels() {}
        };
        itemModels = new ItemModelProvider(output, modid, helper) {
            protected void registerModels() {}
        };
    }

    protected abstract void registerStatesAndModels();

    public ModelProvider<BlockModelBuilder> models() { return blockModels; }

    public ResourceLocation modLoc(String name) { return new ResourceLocation(modid, name); }

    public ModelFile cubeAll(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.m_7981_(block);
        return models().withExistingParent(id.m_135815_(), new ResourceLocation("block/cube_all"))
            .texture("all", new ResourceLocation(id.getNamespace(), "block/" + id.m_135815_()));
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        ResourceLocation id = BuiltInRegistries.BLOCK.m_7981_(block);
        states.add(id.toString(), JsonParser.parseString("{\"variants\":{\"\":{\"model\":\"" + model.location + "\"}}}"));
        itemModels.getBuilder(id.m_135815_()).parent(model);
    }

    /**
     * Takes no output cache and writes at once, while Forge's run takes a CachedOutput and returns
     * a CompletableFuture.
     */
    public void run() throws IOException {
        registerStatesAndModels();
        blockModels.run();
        itemModels.run();
        for (String key : states.keySet()) {
            ResourceLocation id = new ResourceLocation(key);
            output.write("assets/" + id.getNamespace() + "/blockstates/" + id.m_135815_() + ".json", states.get(key));
        }
    }
}
