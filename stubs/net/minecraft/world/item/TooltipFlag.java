// Stand-in for Minecraft's TooltipFlag (no registry serves Minecraft).
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() {};
}
