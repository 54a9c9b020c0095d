// Stand-in for Minecraft's MultiBufferSource (no registry serves Minecraft).
package net.minecraft.client.renderer;

public interface MultiBufferSource {}
