/*
 * The pedestal is a block with a full-size box shape and a normal model, backed by a
 * PedestalBlockEntity. Using it opens the entity's screen when m_5776_ is false, and its entity
 * ticks only in that same case. When the pedestal is replaced by a different block, the entity
 * runs drops() first.
 */
package net.bralevo.kstorage.block.custom;

import net.bralevo.kstorage.block.entity.ModBlockEntities;
import net.bralevo.kstorage.block.entity.PedestalBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class PedestalBlock extends BaseEntityBlock {
    /**
     * This field is static and shared by every pedestal, so all pedestal variants in ModBlocks
     * have the same shape whatever their source properties.
     */
    public static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);

    public PedestalBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Old and new states are compared by m_60734_, so a change that keeps the same m_60734_
        // result does not call drops(). The lookup and drops() both run before super.m_6810_ is
        // called.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof PedestalBlockEntity) {
                ((PedestalBlockEntity) blockEntity).drops();
            }
        }

        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Unlike the orb, this does not check neighbouring blocks: every use opens the screen and
        // casts the player to ServerPlayer. A missing or wrongly typed entity throws
        // IllegalStateException.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if(!(entity instanceof PedestalBlockEntity)) {
                throw new IllegalStateException("The Container Provider is missing!");
            }
            NetworkHooks.openScreen(((ServerPlayer) pPlayer), (PedestalBlockEntity) entity, pPos);
        }
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new PedestalBlockEntity(blockPos, blockState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // This follows the orb's pattern: no ticker while m_5776_ is true, and otherwise
        // PEDESTAL_BE and a lambda calling the entity's tick go to m_152132_.
        if(pLevel.m_5776_()) {
            return null;
        }

        return m_152132_(pBlockEntityType, ModBlockEntities.PEDESTAL_BE.get(),
                ((level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state)));
    }
    
}
