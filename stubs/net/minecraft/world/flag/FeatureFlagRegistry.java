// Stand-in for Minecraft's FeatureFlagRegistry (no registry serves Minecraft).
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
    public FeatureFlagSet m_247355_() { return new FeatureFlagSet(); }
}
