// Stand-in for Minecraft's ClickType (no registry serves Minecraft).
package net.minecraft.world.inventory;

public enum ClickType { PICKUP, QUICK_MOVE }
