// Stand-in for Minecraft's DefaultedRegistry (no registry serves Minecraft): an unknown id gives the default entry.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DefaultedRegistry<T> extends Registry<T> {
    private final ResourceLocation defaultId;

    public DefaultedRegistry(ResourceKey<? extends Registry<T>> key, String defaultId) {
        super(key);
        this.defaultId = new ResourceLocation(defaultId);
    }

    @Override
    public T m_7745_(ResourceLocation id) {
        return containsKey(id) ? super.m_7745_(id) : super.m_7745_(defaultId);
    }
}
