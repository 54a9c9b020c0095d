// Stand-in for Forge's ModelBuilder (no registry serves Forge).
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

@SuppressWarnings("unchecked")
public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    protected final ExistingFileHelper helper;
    final JsonObject json = new JsonObject(), textures = new JsonObject();

    protected ModelBuilder(ResourceLocation location, ExistingFileHelper helper) {
        super(location);
        this.helper = helper;
    }

    public T parent(ModelFile parent) {
        // No existence check on the parent here, unlike Forge's parent(), which asserts it.
        json.addProperty("parent", parent.location.toString());
        return (T) this;
    }

    public T texture(String key, ResourceLocation texture) {
        helper.check(texture, "textures", ".png");
        textures.addProperty(key, texture.toString());
        if (textures.size() == 1) json.add("textures", textures);
        return (T) this;
    }
}
