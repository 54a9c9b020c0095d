// Stand-in for Minecraft's AbstractContainerMenu (no registry serves Minecraft): slots, the carried stack and clicks.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    private final MenuType<?> type;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> type, int containerId) {
        this.type = type;
        this.f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() { return type; }
    public ItemStack m_142621_() { return carried; }
    public void m_142503_(ItemStack stack) { carried = stack; }
    /**
     * Empty here; Minecraft sends changed slots to the client.
     */
    public void m_38946_() {}
    protected void m_38884_(ContainerData data) {}

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.m_8055_(pos).m_60734_() == block
                && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0, true);
    }

    /** Merges the stack into matching slots of [start, end), then puts the rest in the first empty slot that takes it. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack held = slot.m_7993_();
                if (pass == 0 && !held.m_41619_() && ItemStack.m_150942_(held, stack)) {
                    int count = Math.min(stack.m_41613_(), slot.m_5866_(held) - held.m_41613_());
                    if (count <= 0) continue;
                    held.m_41769_(count);
                    stack.m_41774_(count);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && held.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.split(slot.m_5866_(stack)));
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }

    /** A click on a slot: shift moves it; otherwise pick up, put down, merge or swap with the carried stack (button 1: half or one). */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // Minecraft drops the carried stack on a click outside the window; here any id out of
        // range does nothing.
        if (slotId < 0 || slotId >= f_38839_.size()) return;
        if (clickType == ClickType.QUICK_MOVE) {
            // Called once; Minecraft repeats quick move while the slot still holds the same item.
            m_7648_(player, slotId);
            return;
        }
        Slot slot = f_38839_.get(slotId);
        ItemStack held = slot.m_7993_();
        if (held.m_41619_() && !carried.m_41619_() && slot.m_5857_(carried)) {
            slot.m_5852_(carried.split(Math.min(button == 0 ? carried.m_41613_() : 1, slot.m_5866_(carried))));
        } else if (!held.m_41619_() && carried.m_41619_()) {
            // No check that the player may take from the slot, unlike Minecraft, which leaves such
            // a slot alone.
            carried = slot.remove(button == 0 ? held.m_41613_() : (held.m_41613_() + 1) / 2);
            slot.m_142406_(player, carried);
        } else if (!held.m_41619_() && ItemStack.m_150942_(held, carried) && slot.m_5857_(carried)) {
            ItemStack merged = held.m_41777_();
            merged.m_41769_(carried.split(Math.min(button == 0 ? carried.m_41613_() : 1, Math.max(0, slot.m_5866_(held) - held.m_41613_()))).m_41613_());
            slot.m_5852_(merged);
        } else if (!held.m_41619_() && slot.m_5857_(carried) && carried.m_41613_() <= slot.m_5866_(carried)) {
            slot.m_5852_(carried);
            carried = held;
        }
    }
}
