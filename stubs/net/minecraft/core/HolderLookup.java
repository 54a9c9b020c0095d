// Stand-in for Minecraft's HolderLookup (no registry serves Minecraft).
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {}
}
