/*
 * Holds four item slots that the orb above it uses as rune storage, and offers them through the
 * item-handler capability, a menu and a per-slot accessor. A slot change marks the entity dirty
 * and, on the server, sends a block update. The whole inventory is saved and synced to clients
 * under the "inventory" key, the same layout the orb uses. drops spills the stacks at the block's
 * position.
 */
package net.bralevo.kstorage.block.entity;

import net.bralevo.kstorage.screen.PedestalMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PedestalBlockEntity extends BlockEntity implements MenuProvider {
    // Handler with 4 rune slots
    private final ItemStackHandler itemHandler = new ItemStackHandler(4) {
        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            // Any item is accepted in any slot, so non-rune stacks can sit here; the orb's loops
            // skip them with an instanceof RuneItem check.
            return true;
        }

        @Override
        protected void onContentsChanged(int slot) {
            // The entity is marked dirty on both sides, but only the server pushes the block
            // update, with a different flag from the one syncChanges uses.
            PedestalBlockEntity.this.m_6596_();
            if(!PedestalBlockEntity.this.f_58857_.m_5776_()) {
                PedestalBlockEntity.this.f_58857_.m_7260_(
                        PedestalBlockEntity.this.m_58899_(),
                        PedestalBlockEntity.this.m_58900_(),
                        PedestalBlockEntity.this.m_58900_(),
                        3);
            }
        }
    };

    /**
     * Stays empty until onLoad fills it; invalidateCaps ends it.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    /**
     * It reports four entries, each read returns 0 and writes are ignored; it is passed unchanged
     * to PedestalMenu.
     */
    protected final ContainerData data = new ContainerData() {
        @Override public int m_6413_(int pIndex) { return 0; }
        @Override public void m_8050_(int pIndex, int pValue) {}
        @Override public int m_6499_() { return 4; }
    };

    public PedestalBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.PEDESTAL_BE.get(), pPos, pBlockState);
    }

    /**
     * Returns the stack in a slot from 0 to 3, read directly from the handler.
     */
    public ItemStack getRenderStack(int slot) {
        return itemHandler.getStackInSlot(slot);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

    public void drops() {
        // The container is sized from getSlots, so it matches the handler, and the loop copies
        // each stack into the same index.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for(int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i)); // setItem
        }

        // Every gathered stack is spilled at this block's position in its level.
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory); // dropContents at level + worldPosition
    }

    @Override
    public Component m_5446_() { // getDisplayName
        return Component.m_237115_("block.kstorage.pedestal");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) { // createMenu
        return new PedestalMenu(containerId, inventory, this, this.data);
    }

    @Override
    protected void m_183515_(CompoundTag pTag) { // saveAdditional
        pTag.m_128365_("inventory", itemHandler.serializeNBT());
        super.m_183515_(pTag);
    }

    @Override
    public void m_142466_(CompoundTag pTag) { // load
        super.m_142466_(pTag);
        itemHandler.deserializeNBT(pTag.m_128469_("inventory"));
    }

    @Override
    public CompoundTag m_5995_() { // getUpdateTag
        CompoundTag tag = super.m_5995_();
        // Putting the full inventory in the update tag lets clients rebuild all four slots from a
        // single block update.
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        super.handleUpdateTag(tag);
        itemHandler.deserializeNBT(tag.m_128469_("inventory"));
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() { // getUpdatePacket
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        // The packet's tag is routed through handleUpdateTag, so both sync paths deserialize the
        // same way.
        handleUpdateTag(pkt.m_131708_());
    }

    public void syncChanges() {
        m_6596_(); // setChanged
        if (this.f_58857_ != null) {
            // Sends a block update with the state unchanged so that clients fetch the update tag
            // again; the orb's tick calls this after moving items into runes held here.
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 2);
        }
    }

    public ItemStackHandler getItemHandler() {
        return itemHandler;
    }

    /**
     * Does nothing on a tick; the contents change only through the handler, including the orb's
     * tick.
     */
    public void tick(Level pLevel, BlockPos pPos, BlockState pState) {

    }
}
