// Stand-in for Minecraft's RecipeCategory (no registry serves Minecraft).
package net.minecraft.data.recipes;

public enum RecipeCategory { MISC }
