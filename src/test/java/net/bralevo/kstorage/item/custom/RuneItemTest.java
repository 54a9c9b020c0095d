/*
 * Checks RuneItem's static storage helpers and its insert, extract and canAccept methods on rune
 * stacks made fresh in each test. The emerald rune is looked up once after Host.boot() in
 * @BeforeAll, and the numbers below are chosen against the limits noted there. Contents are
 * compared through the list's toString, so slot order and per-slot counts are both checked.
 */
package net.bralevo.kstorage.item.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Host;
import net.bralevo.kstorage.item.ModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** The rune storage rules that every orb job rests on. */
class RuneItemTest {
    /**
     * Shared by all tests, but each test wraps it in its own new stack, so no stored contents
     * carry over between tests.
     */
    private static RuneItem rune;

    @BeforeAll
    static void boot() {
        Host.boot();
        rune = (RuneItem) ModItems.EMERALD_RUNE.get(); // 8 types, 1836 per type
    }

    private static String stored(ItemStack runeStack) {
        return RuneItem.getStoredItems(runeStack).toString();
    }

    @Test
    void insertFillsMatchingSlotsThenOpensNewOnesAndReturnsWhatDoesNotFit() {
        ItemStack runeStack = new ItemStack(rune);
        // 1830 of 1836 leaves room for 6, so inserting 10 tops that slot up and opens a second
        // diamond slot with the other 4.
        RuneItem.setStoredItems(runeStack, List.of(new ItemStack(Items.f_42415_, 1830)));

        assertTrue(rune.insertItem(runeStack, new ItemStack(Items.f_42415_, 10)).m_41619_());
        assertEquals("[1836 minecraft:diamond, 4 minecraft:diamond]", stored(runeStack));

        // Two diamond slots and six stone slots make 8 entries, so the iron finds no free slot and
        // all 5 come back.
        for (int i = 0; i < 6; i++) rune.insertItem(runeStack, new ItemStack(Items.f_41905_, 1836));
        ItemStack rest = rune.insertItem(runeStack, new ItemStack(Items.f_42416_, 5));
        assertEquals("5 minecraft:iron_ingot", rest.toString());
        assertEquals(8, RuneItem.getStoredItems(runeStack).size());
    }

    @Test
    void extractTakesFromTheFirstMatchingSlotOnlyAndDropsEmptiedSlots() {
        ItemStack runeStack = new ItemStack(rune);
        // Asking for 2000 yields only the first diamond slot's 1836 and leaves the 176 behind; the
        // stone slot emptied by taking all 3 is removed.
        RuneItem.setStoredItems(runeStack, List.of(new ItemStack(Items.f_41905_, 3), new ItemStack(Items.f_42415_, 1836), new ItemStack(Items.f_42415_, 176)));

        assertEquals("1836 minecraft:diamond", rune.extractItem(runeStack, new ItemStack(Items.f_42415_), 2000).toString());
        assertEquals("3 minecraft:stone", rune.extractItem(runeStack, new ItemStack(Items.f_41905_), 3).toString());
        assertEquals("[176 minecraft:diamond]", stored(runeStack));
        // An item that is not stored and an amount of zero both give an empty stack.
        assertTrue(rune.extractItem(runeStack, new ItemStack(Items.f_42416_), 1).m_41619_());
        assertTrue(rune.extractItem(runeStack, new ItemStack(Items.f_42415_), 0).m_41619_());
    }

    @Test
    void canAcceptWhileAMatchingSlotHasRoomOrATypeIsFree() {
        ItemStack runeStack = new ItemStack(rune);
        // Seven full stone slots plus one diamond slot one short of 1836. Diamond still fits,
        // stone has neither room nor a free slot, and neither does iron.
        for (int i = 0; i < 7; i++) rune.insertItem(runeStack, new ItemStack(Items.f_41905_, 1836));
        rune.insertItem(runeStack, new ItemStack(Items.f_42415_, 1835));

        assertTrue(rune.canAccept(runeStack, new ItemStack(Items.f_42415_)));
        assertFalse(rune.canAccept(runeStack, new ItemStack(Items.f_41905_)));
        assertFalse(rune.canAccept(runeStack, new ItemStack(Items.f_42416_)));
        assertFalse(rune.canAccept(new ItemStack(rune), ItemStack.f_41583_));
    }

    @Test
    void storedItemsSurviveTheTagWithCountsAboveAStack() {
        // A netherite rune holds 11520 diamonds in a single entry, far above a normal stack size.
        ItemStack runeStack = new ItemStack(ModItems.NETHERITE_TIER_FOUR.get());
        ItemStack tagged = new ItemStack(Items.f_42415_, 11520);
        tagged.m_41784_().m_128359_("Name", "x");
        RuneItem.setStoredItems(runeStack, List.of(tagged, ItemStack.f_41583_, new ItemStack(Items.f_42416_, 70)));

        ItemStack loaded = ItemStack.m_41712_(runeStack.m_41739_(new CompoundTag()));
        List<ItemStack> items = RuneItem.getStoredItems(loaded);
        assertEquals("[11520 minecraft:diamond, 70 minecraft:iron_ingot]", items.toString());
        assertTrue(ItemStack.m_150942_(tagged, items.get(0)));

        // Zeroing RealCount on the second saved entry, the iron, makes that entry vanish from
        // getStoredItems; the empty stack passed in the middle was not saved as an entry.
        loaded.m_41783_().m_128437_("StoredItems", 10).m_128728_(1).m_128405_("RealCount", 0);
        assertEquals("[11520 minecraft:diamond]", stored(loaded));
    }
}
