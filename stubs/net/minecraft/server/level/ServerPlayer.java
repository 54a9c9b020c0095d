// Stand-in for Minecraft's ServerPlayer (no registry serves Minecraft).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }

    /** The player right-clicks a block at a point: the block's use first, then the held item's useOn. */
    public InteractionResult useItemOn(BlockPos pos, Vec3 point) {
        BlockHitResult hit = new BlockHitResult(point, Direction.UP, pos, false);
        BlockState state = m_9236_().m_8055_(pos);
        InteractionResult result = state.m_60734_().m_6227_(state, m_9236_(), pos, this, InteractionHand.MAIN_HAND, hit);
        if (result != InteractionResult.PASS) return result;
        return m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_6225_(new UseOnContext(this, InteractionHand.MAIN_HAND, hit));
    }
}
