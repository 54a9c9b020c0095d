// Stand-in for Minecraft's GuiGraphics (no registry serves Minecraft): draws nothing, records each call.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public record Call(String what, int x, int y, String text) {}

    public final List<Call> calls = new ArrayList<>();

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { calls.add(new Call("blit", x, y, texture.toString())); }
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { calls.add(new Call("fill", x1, y1, x2 + "," + y2)); }
    public void drawString(String text, int x, int y) { calls.add(new Call("text", x, y, text)); }

    public void m_280480_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) calls.add(new Call("item", x, y, stack.m_41720_().toString()));
    }

    /**
     * Records a count even for an empty stack or null text, which Minecraft skips drawing.
     */
    public void m_280302_(Font font, ItemStack stack, int x, int y, String countText) { calls.add(new Call("count", x, y, countText)); }
}
