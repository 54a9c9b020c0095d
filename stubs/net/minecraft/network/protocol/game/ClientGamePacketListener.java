// Stand-in for Minecraft's ClientGamePacketListener (no registry serves Minecraft).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}
