// Stand-in for Forge's IConditionBuilder (no registry serves Forge).
package net.minecraftforge.common.crafting.conditions;

public interface IConditionBuilder {}
