// Stand-in for Minecraft's LootContextParamSet (no registry serves Minecraft): just the table type it names.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet(String type) {}
