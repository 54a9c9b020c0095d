// Stand-in for Minecraft's BlockGetter (no registry serves Minecraft).
package net.minecraft.world.level;

public interface BlockGetter {}
