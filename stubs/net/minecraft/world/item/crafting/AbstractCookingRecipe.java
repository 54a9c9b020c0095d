// Stand-in for Minecraft's AbstractCookingRecipe (no registry serves Minecraft).
package net.minecraft.world.item.crafting;

public abstract class AbstractCookingRecipe {}
