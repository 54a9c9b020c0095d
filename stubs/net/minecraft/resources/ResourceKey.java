// Stand-in for Minecraft's ResourceKey (no registry serves Minecraft).
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {}
