/*
 * A storage rune that keeps a list of item stacks inside its own item tag, limited to maxTypes
 * entries and maxPerType items per entry. getStoredItems and setStoredItems convert between the
 * StoredItems list tag and a working List of stacks. Each entry is saved as a one-item stack plus
 * a separate RealCount integer, so counts can exceed a normal stack limit. insertItem, extractItem
 * and canAccept all start from that decoded list, and the first two write the whole list back, so
 * each change is a full read-modify-write of the tag.
 */
package net.bralevo.kstorage.item.custom;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class RuneItem extends Item {

    private static final String STORED_ITEMS_KEY = "StoredItems";
    /**
     * The limits are fixed per registered item: each tier in ModItems is a separate RuneItem
     * instance that shares this logic.
     */
    public final int maxTypes;
    public final int maxPerType;

    public RuneItem(Properties pProperties, int maxTypes, int maxPerType) {
        super(pProperties);
        this.maxTypes = maxTypes;
        this.maxPerType = maxPerType;
    }

    public int getMaxTypes() { return maxTypes; }
    public int getMaxPerType() { return maxPerType; }

    /**
     * Builds new stacks on each call, so edits to the returned list do not reach the rune until
     * the list is passed to setStoredItems. A missing tag or key gives an empty list.
     */
    public static List<ItemStack> getStoredItems(ItemStack runeStack) {
        List<ItemStack> stacks = new ArrayList<>();
        CompoundTag tag = runeStack.m_41783_();
        if (tag == null || !tag.m_128441_(STORED_ITEMS_KEY)) {
            return stacks;
        }

        ListTag listTag = tag.m_128437_(STORED_ITEMS_KEY, 10); // 10 = TAG_Compound
        for (int i = 0; i < listTag.size(); i++) {
            CompoundTag itemTag = listTag.m_128728_(i);

            // An entry that decodes to an empty stack, or whose RealCount is zero or absent, is
            // skipped, so it disappears from the tag at the next save.
            ItemStack stack = ItemStack.m_41712_(itemTag);
            if (!stack.m_41619_()) {
                int count = itemTag.m_128451_("RealCount");
                if (count > 0) {
                    // The one-item saved stack is resized to the real count; for example, an entry
                    // saved as 1 cobblestone with RealCount 700 comes back as a 700-count stack.
                    stack.m_41764_(count);
                    stacks.add(stack);
                }
            }
        }
        return stacks;
    }

    /**
     * Replaces the whole StoredItems list with the given stacks, creating the rune's tag if
     * needed. An empty input list writes an empty list rather than removing the key.
     */
    public static void setStoredItems(ItemStack runeStack, List<ItemStack> stacks) {
        ListTag listTag = new ListTag();
        for (ItemStack stack : stacks) {
            if (stack.m_41619_()) continue;

            CompoundTag itemTag = new CompoundTag();
            ItemStack copy = stack.m_41777_();
            copy.m_41764_(1);  // Save 1
            copy.m_41739_(itemTag);
            // The true count must go in RealCount because the saved copy was forced to 1 above,
            // and getStoredItems relies on this pairing when decoding.
            itemTag.m_128405_("RealCount", stack.m_41613_());
            listTag.add(itemTag);
        }
        runeStack.m_41784_().m_128365_(STORED_ITEMS_KEY, listTag);
    }

    /**
     * Returns the part that did not fit, and an empty result means everything was stored. Matching
     * entries are topped up first, then new entries are opened while fewer than maxTypes exist.
     */
    public ItemStack insertItem(ItemStack runeStack, ItemStack stack) {
        if (stack.m_41619_()) return ItemStack.f_41583_;

        List<ItemStack> stored = getStoredItems(runeStack);
        ItemStack remain = stack.m_41777_();

        // Try merging into existing slots
        for (ItemStack existing : stored) {
            if (ItemStack.m_150942_(existing, remain)) {
                if (existing.m_41613_() < maxPerType) {
                    // Example with the basic rune's 512 per type: an entry at 500 with 64 incoming
                    // takes 12, which leaves 52 for other matching entries or new ones.
                    int canAdd = Math.min(maxPerType - existing.m_41613_(), remain.m_41613_());
                    existing.m_41769_(canAdd);
                    remain.m_41774_(canAdd);
                    if (remain.m_41619_()) break;
                }
            }
        }

        // Add new slots if needed
        while (!remain.m_41619_() && stored.size() < maxTypes) {
            // One insert can open several entries for the same item; with 512 per type and free
            // slots, a leftover of 1200 becomes entries of 512, 512 and 176.
            int count = Math.min(maxPerType, remain.m_41613_());
            ItemStack newStack = remain.m_41777_();
            newStack.m_41764_(count);
            stored.add(newStack);
            remain.m_41774_(count);
        }

        // Writes the list back for every non-empty input, even when nothing could be added.
        setStoredItems(runeStack, stored);
        return remain;
    }

    /**
     * Takes up to amount from the first entry whose m_41720_ result is the same reference as the
     * request's. It returns an empty stack when nothing matches or the arguments are empty or
     * non-positive.
     */
    public ItemStack extractItem(ItemStack runeStack, ItemStack requested, int amount) {
        if (requested.m_41619_() || amount <= 0) return ItemStack.f_41583_;

        List<ItemStack> stored = getStoredItems(runeStack);
        ItemStack result = ItemStack.f_41583_;

        for (int i = 0; i < stored.size(); i++) {
            ItemStack existing = stored.get(i);
            if (existing.m_41720_() != requested.m_41720_()) continue;

            // Example: asking for 100 from an entry holding 40 returns 40, and that entry is then
            // removed because it is empty.
            int extractAmount = Math.min(amount, existing.m_41613_());
            result = existing.m_41777_();
            result.m_41764_(extractAmount);
            existing.m_41774_(extractAmount);

            if (existing.m_41619_()) {
                // Removing inside the loop works because the break follows at once, so the shifted
                // indices are never visited.
                stored.remove(i);
            }
            break;  // Only extract one type at a time
        }

        setStoredItems(runeStack, stored);
        return result;
    }

    /**
     * Applies insertItem's admission rules without changing the rune. It returns true if a
     * matching entry is below maxPerType or a new entry slot is free.
     */
    public boolean canAccept(ItemStack runeStack, ItemStack stack) {
        if (stack.m_41619_()) return false;

        List<ItemStack> stored = getStoredItems(runeStack);

        for (ItemStack existing : stored) {
            if (ItemStack.m_150942_(existing, stack)) {
                if (existing.m_41613_() < maxPerType) {
                    return true;
                }
            }
        }

        return stored.size() < maxTypes;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The tooltip shows only this tier's fixed limits, not the stored contents.
        pTooltipComponents.add(Component.m_237113_("This rune holds " + maxTypes + " types of items & " + maxPerType + " items per type"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
