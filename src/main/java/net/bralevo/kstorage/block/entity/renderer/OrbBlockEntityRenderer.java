/*
 * Draws the item held by an orb block entity as a scaled-down model at the block's center. It
 * spins and bobs only when the block directly beneath carries the pedestals tag. The item renderer
 * is looked up once in the constructor and reused every frame. Each frame reads the orb's stack
 * and returns early if it is empty or the level is absent. It then applies translation, rotation
 * and scale inside one matched m_85836_/m_85849_ pair, so these transforms do not carry over to
 * other renderers.
 */
package net.bralevo.kstorage.block.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.bralevo.kstorage.block.entity.OrbBlockEntity;
import net.bralevo.kstorage.util.ModTags;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class OrbBlockEntityRenderer implements BlockEntityRenderer<OrbBlockEntity> {
    private final ItemRenderer itemRenderer;

    public OrbBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        itemRenderer = Minecraft.m_91087_().m_91291_();
    }

    @Override
    public void m_6922_(OrbBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        ItemStack stack = blockEntity.getOrbItem();
        if (stack.m_41619_()) return;

        Level level = blockEntity.m_58904_();
        if (level == null) return;

        // Check if a pedestal is below
        BlockPos below = blockEntity.m_58899_().m_7495_();
        boolean onPedestal = level.m_8055_(below).m_204336_(ModTags.Blocks.PEDESTALS);

        // Animation: rotation + float
        float rotationY;
        float floatOffset;

        if (onPedestal) {
            // Smooth time + partialTick
            long gameTime = level.m_46467_();
            // Adding partialTick to the whole-tick game time makes the motion advance between
            // ticks instead of jumping once per tick. For example, at time 100 rotationY is 400
            // and floatOffset is sin(10) * 0.08, about -0.044. The bob always stays within ±0.08
            // and repeats every 2π/0.1, about 62.8 time units.
            float time = gameTime + partialTick;

            // Rotation
            rotationY = time * 4.0f;

            // Floating motion
            floatOffset = (float) Math.sin(time * 0.1f) * 0.08f;
        } else {
            // Off a pedestal the orb sits still at the block center with no turn and no vertical
            // offset.
            rotationY = 0.0f;
            floatOffset = 0.0f;
        }

        poseStack.m_85836_();

        // Start at center and float up
        poseStack.m_85837_(0.5, 0.5 + floatOffset, 0.5);

        // Rotate the orb (little by little)
        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotationY));

        // Slightly smaller orb model
        poseStack.m_85841_(0.75f, 0.75f, 0.75f);

        // Render the item
        itemRenderer.m_269128_(
            stack,
            ItemDisplayContext.FIXED,
            packedLight,
            packedOverlay,
            poseStack,
            bufferSource,
            level,
            0
        );

        // This pairs with the m_85836_ above. Without it, the orb's translation, rotation and
        // scale would carry into whatever is drawn next with the same pose stack.
        poseStack.m_85849_();
    }

    @Override
    public boolean m_5932_(OrbBlockEntity blockEntity) {
        return false;
    }

    @Override
    public int m_142163_() {
        return 25;
    }
}
