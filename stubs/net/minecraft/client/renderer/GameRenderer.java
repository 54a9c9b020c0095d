// Stand-in for Minecraft's GameRenderer (no registry serves Minecraft): no shaders.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static Object m_172808_() { return null; }
    public static Object m_172817_() { return null; }
}
