// Stand-in for Minecraft's Packet (no registry serves Minecraft).
package net.minecraft.network.protocol;

public interface Packet<T> {}
