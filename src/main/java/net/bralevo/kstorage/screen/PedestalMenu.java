/*
 * Builds the pedestal screen's slot list in the same order on client and server so slot numbers
 * match, and moves shift-clicked stacks between its two halves.
 */
package net.bralevo.kstorage.screen;

import net.bralevo.kstorage.block.entity.PedestalBlockEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The player's inventory is menu slots 0 to 35 and the pedestal's four rune slots are 36 to 39.
 */
public class PedestalMenu extends AbstractContainerMenu {
    public final PedestalBlockEntity blockEntity;

    public PedestalMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // The client reads the block position from the buffer and casts whatever block entity
        // stands there in the player's level; another type there throws ClassCastException. It
        // uses four data values of its own.
        this(pContainerId, inv, (PedestalBlockEntity) inv.f_35978_.m_9236_().m_7702_(extraData.m_130135_()), new SimpleContainerData(4));
    }

    public PedestalMenu(int pContainerId, Inventory inv, PedestalBlockEntity entity, ContainerData data) {
        super(ModMenuTypes.PEDESTAL_MENU.get(), pContainerId);
        this.blockEntity = entity;

        // Inventory rows from (8, 84), hotbar at (8, 142)
        for (int i = 0; i < 36; i++) {
            // i 0 to 8 form the hotbar at y 142, and i 9 to 35 fill three rows from y 84. For
            // example, i 10 gives x 8 + 1 * 18 = 26 and y 84 + (1 - 1) * 18 = 84, while i 35 gives
            // x 152, y 120.
            this.m_38897_(new Slot(inv, i, 8 + (i % 9) * 18, i < 9 ? 142 : 84 + (i / 9 - 1) * 18));
        }
        for (int i = 0; i < 4; i++) {
            this.m_38897_(new SlotItemHandler(entity.getItemHandler(), i, 53 + i * 18, 35));
        }
        m_38884_(data);
    }

    /**
     * Inventory slots move into the rune slots and rune slots back into the inventory.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot sourceSlot = this.f_38839_.get(index);
        ItemStack sourceStack = sourceSlot.m_7993_();
        ItemStack copy = sourceStack.m_41777_();
        // index 5 targets menu slots 36 up to but not including 40, the rune slots; index 37
        // targets 0 up to 36. If the slot is empty or nothing moves, the empty stack is returned
        // and the slot is left alone.
        if (sourceStack.m_41619_() || !m_38903_(sourceStack, index < 36 ? 36 : 0, index < 36 ? 40 : 36, false)) {
            return ItemStack.f_41583_;
        }
        // The move shrank sourceStack in place. An emptied stack is replaced by the empty stack;
        // otherwise the slot gets the same stack back.
        sourceSlot.m_5852_(sourceStack.m_41619_() ? ItemStack.f_41583_ : sourceStack);
        sourceSlot.m_142406_(player, sourceStack);
        return copy;
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(ContainerLevelAccess.m_39289_(player.m_9236_(), blockEntity.m_58899_()), player, blockEntity.m_58900_().m_60734_());
    }
}
