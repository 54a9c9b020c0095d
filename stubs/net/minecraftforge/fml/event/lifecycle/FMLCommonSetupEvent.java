// Stand-in for Forge's FMLCommonSetupEvent (no registry serves Forge).
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {}
