// Stand-in for Minecraft's IntrinsicHolderTagsProvider (no registry serves Minecraft).
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    private final Function<T, ResourceLocation> ids;

    protected IntrinsicHolderTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup, Function<T, ResourceLocation> ids) {
        super(output, lookup);
        this.ids = ids;
    }

    @Override
    protected IntrinsicTagAppender m_206424_(TagKey<T> key) {
        return (IntrinsicTagAppender) builders.computeIfAbsent(key, k -> new IntrinsicTagAppender());
    }

    public class IntrinsicTagAppender extends TagAppender {
        public IntrinsicTagAppender m_255245_(T value) {
            values.add(ids.apply(value).toString());
            return this;
        }
    }
}
