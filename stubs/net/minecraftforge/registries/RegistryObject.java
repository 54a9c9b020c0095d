// Stand-in for Forge's RegistryObject (no registry serves Forge).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {
    private final ResourceLocation id;
    T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    public T get() { return value; }
    public ResourceLocation getId() { return id; }
}
