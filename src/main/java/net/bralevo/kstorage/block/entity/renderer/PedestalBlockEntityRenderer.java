/*
 * Draws up to four items stored on a pedestal block entity, each near the middle of one side of
 * the block at a fixed height. Each frame it walks slots 0 to 3, skips empty stacks, and keeps
 * each filled slot's transforms between its own m_85836_ and m_85849_. For each slot it moves to
 * that slot's side, applies a per-side turn, then scales the item to 0.35 and renders it. Light
 * comes from getLightLevel at the block's own position instead of the light value handed to the
 * render method, and the overlay is always the fixed OverlayTexture value.
 */
package net.bralevo.kstorage.block.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.bralevo.kstorage.block.entity.PedestalBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;

public class PedestalBlockEntityRenderer implements BlockEntityRenderer<PedestalBlockEntity> {
    public PedestalBlockEntityRenderer(BlockEntityRendererProvider.Context context) {

    }

    @Override
    public void m_6922_(PedestalBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();

        // Slot indices are fixed at four, so getRenderStack is only ever asked for 0 through 3.
        for (int i = 0; i < 4; i++) {
            ItemStack stack = blockEntity.getRenderStack(i);

            if (!stack.m_41619_()) {
                poseStack.m_85836_();

                double height = 0.48;

                // Slots go around the block: 0 at z 0.18, 1 at x 0.82, 2 at z 0.82 and 3 at x
                // 0.18, each 0.32 from the center on its axis. They get turns of 0, 270, 180 and
                // 90, so the angle differs per side.
                switch (i) {
                    case 0 -> {
                        poseStack.m_85837_(0.5, height, 0.18);
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(0));
                    }
                    case 1 -> {
                        poseStack.m_85837_(0.82, height, 0.5);
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(270));
                    }
                    case 2 -> {
                        poseStack.m_85837_(0.5, height, 0.82);
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(180));
                    }
                    case 3 -> {
                        poseStack.m_85837_(0.18, height, 0.5);
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(90));
                    }
                }

                // --- Item orientation ---

                // Flip around the X and Z axes
                poseStack.m_252781_(Axis.f_252529_.m_252977_(180));
                poseStack.m_252781_(Axis.f_252403_.m_252977_(180));

                // Turn around the vertical axis
                poseStack.m_252781_(Axis.f_252436_.m_252977_(180));

                // Scale it down
                poseStack.m_85841_(0.35f, 0.35f, 0.35f);

                // --- Render item ---

                itemRenderer.m_269128_(
                    stack,
                        ItemDisplayContext.FIXED,
                    getLightLevel(blockEntity.m_58904_(), blockEntity.m_58899_()),
                    OverlayTexture.f_118083_,
                    poseStack,
                    bufferSource,
                    blockEntity.m_58904_(),
                    0
                );

                // This closes the m_85836_ opened for this slot, so the next slot starts again
                // from the untransformed block origin.
                poseStack.m_85849_();
            }
        }
    }

    /**
     * Packs the block-light and sky-light levels at pos into the single int form the item renderer
     * takes as its light argument.
     */
    private int getLightLevel(Level level, BlockPos pos) {
        int bLight = level.m_45517_(LightLayer.BLOCK, pos);
        int sLight = level.m_45517_(LightLayer.SKY, pos);
        return LightTexture.m_109885_(bLight, sLight);
    }
}
