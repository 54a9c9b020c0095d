// Stand-in for Forge's ExistingFileHelper (no registry serves Forge).
package net.minecraftforge.common.data;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    // The stand-in ships no vanilla jar, so everything in the "minecraft" namespace counts as present.
    public void check(ResourceLocation id, String folder, String suffix) {
        String file = "assets/" + id.getNamespace() + "/" + folder + "/" + id.m_135815_() + suffix;
        if (!id.getNamespace().equals("minecraft") && ExistingFileHelper.class.getClassLoader().getResource(file) == null)
            throw new IllegalStateException("Missing resource " + file);
    }
}
