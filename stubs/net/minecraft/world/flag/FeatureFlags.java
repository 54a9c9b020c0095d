// Stand-in for Minecraft's FeatureFlags (no registry serves Minecraft).
package net.minecraft.world.flag;

public class FeatureFlags {
    public static final FeatureFlagRegistry f_244280_ = new FeatureFlagRegistry();
}
