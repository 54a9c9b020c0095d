// Stand-in for Minecraft's NBT Tag (no registry serves Minecraft).
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
