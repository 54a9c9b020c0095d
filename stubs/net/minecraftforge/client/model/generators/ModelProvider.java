// Stand-in for Forge's ModelProvider (no registry serves Forge).
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    private final PackOutput output;
    protected final String modid, folder;
    private final BiFunction<ResourceLocation, ExistingFileHelper, T> factory;
    protected final ExistingFileHelper existingFileHelper;
    private final Map<ResourceLocation, T> generated = new LinkedHashMap<>();

    protected ModelProvider(PackOutput output, String modid, String folder, BiFunction<ResourceLocation, ExistingFileHelper, T> factory, ExistingFileHelper helper) {
        this.output = output;
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
        this.existingFileHelper = helper;
    }

    protected abstract void registerModels();

    public ResourceLocation modLoc(String name) { return new ResourceLocation(modid, name); }

    public T getBuilder(String path) {
        // Always prefixes the folder under modid; Forge keeps a namespaced path, skips the folder
        // when the path has a slash, and tracks the model as generated.
        ResourceLocation id = modLoc(folder + "/" + path);
        return generated.computeIfAbsent(id, k -> factory.apply(k, existingFileHelper));
    }

    public T withExistingParent(String name, ResourceLocation parent) {
        existingFileHelper.check(parent, "models", ".json");
        return getBuilder(name).parent(new ModelFile(parent));
    }

    public void run() throws IOException {
        registerModels();
        for (T m : generated.values())
            output.write("assets/" + m.location.getNamespace() + "/models/" + m.location.m_135815_() + ".json", m.json);
    }
}
