// Stand-in for Minecraft's TagsProvider (no registry serves Minecraft).
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    public interface TagLookup<T> extends Predicate<TagKey<T>> {}

    public static class TagAppender {
        protected final JsonArray values = new JsonArray();
    }

    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookup;
    protected final Map<TagKey<T>, TagAppender> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup) {
        this.output = output;
        this.lookup = lookup;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    protected TagAppender m_206424_(TagKey<T> key) {
        return builders.computeIfAbsent(key, k -> new TagAppender());
    }

    public CompletableFuture<TagLookup<T>> m_274426_() {
        return CompletableFuture.completedFuture(builders::containsKey);
    }

    /**
     * Runs synchronously, joining the lookup on the calling thread and writing straight to
     * PackOutput; Minecraft's run takes a CachedOutput and returns a future.
     */
    public void run() throws IOException {
        m_6577_(lookup.join());
        for (Map.Entry<TagKey<T>, TagAppender> e : builders.entrySet()) {
            ResourceLocation id = e.getKey().location();
            JsonObject json = new JsonObject();
            json.addProperty("replace", false);
            json.add("values", e.getValue().values);
            output.write("data/" + id.getNamespace() + "/tags/" + e.getKey().registry().location().m_135815_() + "s/" + id.m_135815_() + ".json", json);
        }
    }
}
