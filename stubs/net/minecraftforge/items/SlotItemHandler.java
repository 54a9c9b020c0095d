// Stand-in for Forge's SlotItemHandler (no registry serves Forge).
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(new SimpleContainer(0), index, x, y);
        this.itemHandler = itemHandler;
    }

    @Override public ItemStack m_7993_() { return itemHandler.getStackInSlot(getSlotIndex()); }
    @Override public void m_5852_(ItemStack stack) { itemHandler.setStackInSlot(getSlotIndex(), stack); }
    /**
     * No empty-stack test; Forge refuses an empty stack before asking the handler.
     */
    @Override public boolean m_5857_(ItemStack stack) { return itemHandler.isItemValid(getSlotIndex(), stack); }
    @Override public int m_6641_() { return itemHandler.getSlotLimit(getSlotIndex()); }
}
