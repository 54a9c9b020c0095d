// Stand-in for Minecraft's ItemRenderer (no registry serves Minecraft): draws nothing, records each call with its light and pose.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    public record Call(ItemStack stack, int light, int overlay, Matrix4f pose) {}

    public final List<Call> calls = new ArrayList<>();

    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffers, Level level, int seed) {
        calls.add(new Call(stack, light, overlay, new Matrix4f(poseStack.last())));
    }
}
