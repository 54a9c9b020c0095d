// Stand-in for Forge's Capability (no registry serves Forge).
package net.minecraftforge.common.capabilities;

public class Capability<T> {}
