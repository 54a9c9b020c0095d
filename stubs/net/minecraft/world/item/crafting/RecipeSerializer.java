// Stand-in for Minecraft's RecipeSerializer (no registry serves Minecraft): just its registry id.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public record RecipeSerializer<T>(ResourceLocation id) {}
