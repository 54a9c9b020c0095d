// Stand-in for Minecraft's LootContextParamSets (no registry serves Minecraft).
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final LootContextParamSet f_81421_ = new LootContextParamSet("minecraft:block");
}
