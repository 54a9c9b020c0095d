// Stand-in for Forge's IItemHandler (no registry serves Forge); setStackInSlot stands for IItemHandlerModifiable.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();
    ItemStack getStackInSlot(int slot);
    void setStackInSlot(int slot, ItemStack stack);
    int getSlotLimit(int slot);
    boolean isItemValid(int slot, ItemStack stack);
}
