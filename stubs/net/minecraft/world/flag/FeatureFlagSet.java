// Stand-in for Minecraft's FeatureFlagSet (no registry serves Minecraft).
package net.minecraft.world.flag;

public class FeatureFlagSet {}
