// Stand-in for Minecraft's ItemDisplayContext (no registry serves Minecraft).
package net.minecraft.world.item;

public enum ItemDisplayContext { FIXED, GUI }
