/*
 * Keeps a 45-slot deposit inventory on top of a pedestal, and each server tick pushes whatever
 * sits in it into the rune items held in the pedestal's four slots. The handler is offered as the
 * item-handler capability and is saved and sent to clients under the "inventory" key. Each content
 * change goes through syncChanges, which marks the entity dirty and sends a block update. When
 * items move, or when a player opens the menu, the runes' stored items are totalled per Item and
 * sent to clients with PacketSyncOrbContents.
 */
package net.bralevo.kstorage.block.entity;

import java.util.HashMap;
import java.util.Map;

import net.bralevo.kstorage.item.custom.RuneItem;
import net.bralevo.kstorage.network.NetworkHandler;
import net.bralevo.kstorage.network.packets.PacketSyncOrbContents;
import net.bralevo.kstorage.screen.OrbMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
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

public class OrbBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Any slot change, including the write-back in tick, ends up in syncChanges.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(45) {
        @Override
        protected void onContentsChanged(int slot) {
            syncChanges();
        }
    };

    /**
     * This stays empty until onLoad, so ITEM_HANDLER requests made before loading get an empty
     * optional; invalidateCaps ends the instance that was handed out.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    protected final ContainerData data;

    private Block cachedOrbBlock = null;
    private ItemStack cachedOrbStack = null;

    public OrbBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.ORB_BE.get(), pPos, pBlockState);

        // It reports 45 entries, but every read returns 0 and writes are dropped; it carries no
        // state and is passed to OrbMenu as is.
        this.data = new ContainerData() {
            @Override public int m_6413_(int pIndex) { return 0; }
            @Override public void m_8050_(int pIndex, int pValue) {}
            @Override public int m_6499_() { return 45; }
        };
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
        // The full inventory goes into the update tag, so clients get the slot contents through
        // handleUpdateTag as well as through the packet path.
        CompoundTag tag = super.m_5995_();
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        super.handleUpdateTag(tag);
        this.itemHandler.deserializeNBT(tag.m_128469_("inventory"));
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() { // getUpdatePacket
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        // The packet from getUpdatePacket carries the same tag, so both sync paths end in one
        // deserialize.
        handleUpdateTag(pkt.m_131708_());
    }

    public void syncChanges() {
        m_6596_(); // setChanged
        if (this.f_58857_ != null) {
            // sendBlockUpdated
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 2);
        }
    }

    public ItemStackHandler getItemHandler() {
        return itemHandler;
    }

    public ItemStack getOrbItem() {
        Block currentBlock = this.m_58900_().m_60734_(); // getBlockState + getBlock
        // The blocks are compared by identity, so a new stack is built only when the block behind
        // this state changes, and every caller gets the same instance until then.
        if (cachedOrbBlock != currentBlock) {
            cachedOrbBlock = currentBlock;
            cachedOrbStack = new ItemStack(cachedOrbBlock);
        }
        return cachedOrbStack;
    }

    @Override
    public Component m_5446_() { // getDisplayName
        return Component.m_237115_("block.kstorage.orb");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) { // createMenu
        // The opening player is sent the current totals along with the new menu.
        NetworkHandler.sendToPlayer(
                new PacketSyncOrbContents(getAggregatedContents()),
                (ServerPlayer) player
        );
        return new OrbMenu(containerId, inventory, this, this.data);
    }

    public Map<Item, Integer> getAggregatedContents() {
        Map<Item, Integer> result = new HashMap<>();
        // Reads the block entity directly below; if it is not a pedestal, the map comes back
        // empty.
        BlockEntity pedestal = f_58857_.m_7702_(f_58858_.m_7495_()); // getBlockEntity + below
        if (!(pedestal instanceof PedestalBlockEntity pedestalEntity)) return result;

        for (int slot = 0; slot < 4; slot++) {
            ItemStack runeStack = pedestalEntity.getItemHandler().getStackInSlot(slot);
            if (runeStack.m_41720_() instanceof RuneItem) { // getItem
                for (ItemStack stack : RuneItem.getStoredItems(runeStack)) {
                    // Counts merge per Item, so two runes that each store 32 of the same item
                    // report 64, and stacks of one item that differ in tag data fold into one
                    // entry.
                    result.merge(stack.m_41720_(), stack.m_41613_(), Integer::sum); // getItem, getCount
                }
            }
        }
        return result;
    }

    public void tick(Level pLevel, BlockPos pPos, BlockState pState) {
        // Only the server moves items; clients learn of the result through the sync packets.
        if (pLevel.m_5776_()) return; // isClientSide

        BlockEntity beneath = f_58857_.m_7702_(pPos.m_7495_()); // getBlockEntity + below
        if (!(beneath instanceof PedestalBlockEntity pedestal)) return;

        ItemStackHandler pedestalHandler = pedestal.getItemHandler();
        boolean changed = false;

        // Move deposited items into the runes on the pedestal
        for (int orbSlot = 0; orbSlot < 45; orbSlot++) {
            ItemStack orbStack = itemHandler.getStackInSlot(orbSlot);
            if (!orbStack.m_41619_()) { // !isEmpty
                ItemStack remaining = orbStack.m_41777_(); // copy
                for (int runeSlot = 0; runeSlot < 4; runeSlot++) {
                    ItemStack runeStack = pedestalHandler.getStackInSlot(runeSlot);
                    if (runeStack.m_41720_() instanceof RuneItem runeItem) { // getItem
                        // The loop stops once a rune has taken everything, so later runes are only
                        // offered what earlier ones refused.
                        if (remaining.m_41619_()) break; // isEmpty
                        // insertItem returns what the rune could not take; if 64 are offered and
                        // the first rune takes 40, the next rune is offered 24.
                        remaining = runeItem.insertItem(runeStack, remaining);
                    }
                }

                // Identify if the remaining stack is different from the original stack
                if (remaining.m_41613_() != orbStack.m_41613_()) { // getCount
                    changed = true;
                }

                // Always set the stack, even if it is now empty
                itemHandler.setStackInSlot(orbSlot, remaining);
            }
        }

        // If a change was made, sync the pedestal and send the contents to nearby clients
        if (changed) {
            // Runes are passed to insertItem straight from the pedestal's slots without a
            // setStackInSlot, so the pedestal is marked and updated here; clients within a 16.0
            // range of pPos then get the new totals.
            pedestal.syncChanges();
            NetworkHandler.sendToAllAround(
                    new PacketSyncOrbContents(getAggregatedContents()),
                    (ServerLevel) pLevel,
                    pPos,
                    16.0
            );
        }
    }
}
