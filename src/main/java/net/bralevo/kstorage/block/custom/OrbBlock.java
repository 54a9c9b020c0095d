/*
 * The orb is a block backed by an OrbBlockEntity. It draws no block model, takes its shape from
 * eight boxes, and ticks its entity only when m_5776_ is false. Using an orb does something only
 * when the block at pPos.m_7495_() carries the PEDESTALS tag. In that case, in the branch where
 * m_5776_ is false, it reads the entity's aggregated item counts, opens the entity's screen for
 * the player, and sends those counts in a PacketSyncOrbContents.
 */
package net.bralevo.kstorage.block.custom;

import java.util.Map;

import net.bralevo.kstorage.block.entity.ModBlockEntities;
import net.bralevo.kstorage.block.entity.OrbBlockEntity;
import net.bralevo.kstorage.network.NetworkHandler;
import net.bralevo.kstorage.network.packets.PacketSyncOrbContents;
import net.bralevo.kstorage.util.ModTags;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class OrbBlock extends BaseEntityBlock {
    /**
     * This is an instance field rather than a static one, so each OrbBlock builds its own copy of
     * the shape when it is constructed. m_5940_ returns that same object on every call.
     */
    public final VoxelShape SHAPE = makeShape();

    public OrbBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    /**
     * Starts from Shapes.m_83040_ and folds in eight boxes one at a time with m_83113_ and
     * f_82695_. The six numbers of each box are mirrored about 0.5 in pairs: first with fourth,
     * second with fifth, third with sixth. For the first box, 0.412295 + 0.587705 = 1.0 and
     * 0.007812 + 0.992188 = 1.0.
     */
    public VoxelShape makeShape() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.412295, 0.007812, 0.492303, 0.587705, 0.992188, 0.507697), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.319653, 0.070312, 0.318771, 0.680347, 0.929688, 0.681229), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.471980, 0.132812, 0.161787, 0.528020, 0.867188, 0.838213), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.385935, 0.183594, 0.130032, 0.614065, 0.816406, 0.869968), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.115719, 0.253906, 0.295634, 0.884281, 0.746094, 0.704366), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.326751, 0.316406, 0.068401, 0.673249, 0.683594, 0.931599), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.228566, 0.367188, 0.101648, 0.771434, 0.632812, 0.898352), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.012822, 0.437500, 0.406452, 0.987178, 0.562500, 0.593548), BooleanOp.f_82695_);

        return shape;
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        // INVISIBLE means no block model is drawn for the orb, unlike the pedestal's MODEL.
        return RenderShape.INVISIBLE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new OrbBlockEntity(blockPos, blockState);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Without a PEDESTALS-tagged block at pPos.m_7495_(), the click falls through to PASS on
        // both sides and no screen opens.
        if (pLevel.m_8055_(pPos.m_7495_()).m_204336_(ModTags.Blocks.PEDESTALS)) {
            if (!pLevel.m_5776_()) {
                // Server side: gather the orb's contents to pass to the network
                BlockEntity entity = pLevel.m_7702_(pPos);
                if(!(entity instanceof OrbBlockEntity orb)) {
                    throw new IllegalStateException("The Container Provider is missing!");
                }
                // The contents are read before the screen opens, so the packet carries the counts
                // as of this click.
                Map<Item, Integer> contents = orb.getAggregatedContents();

                // Open GUI. Must do this on the server side
                NetworkHooks.openScreen(((ServerPlayer) pPlayer), orb, pPos);

                // Send the orb contents to the player
                NetworkHandler.sendToPlayer(new PacketSyncOrbContents(contents), ((ServerPlayer) pPlayer));
            }
            // The value passed to m_19078_ is m_5776_ itself, so it differs between the client
            // call and the server call.
            return InteractionResult.m_19078_(pLevel.m_5776_());
        }
        return InteractionResult.PASS;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // A null ticker means the entity never ticks while m_5776_ is true. Otherwise m_152132_
        // receives the requested type, ORB_BE and a lambda that calls the entity's tick.
        if(pLevel.m_5776_()) {
            return null;
        }

        return m_152132_(pBlockEntityType, ModBlockEntities.ORB_BE.get(),
                ((level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state)));
    }
    
}
