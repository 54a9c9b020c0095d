/*
 * Drives OrbScreen the way a player would. open() places a pedestal with a blue orb on top, puts
 * runes into the pedestal's handler and right-clicks the orb, so the screen becomes Minecraft's
 * current screen. Clicks, keys and scrolls go straight to the screen, and what it shows is read
 * back from the calls recorded by the GuiGraphics stub; the first blit gives the GUI's top-left
 * corner. Host.level.tick() moves items from the orb's own slots into the runes below. open() must
 * run before the click and render helpers, which use screen, left and top.
 */
package net.bralevo.kstorage.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import host.Host;
import net.bralevo.kstorage.block.ModBlocks;
import net.bralevo.kstorage.block.entity.OrbBlockEntity;
import net.bralevo.kstorage.block.entity.PedestalBlockEntity;
import net.bralevo.kstorage.item.ModItems;
import net.bralevo.kstorage.item.custom.RuneItem;
import net.bralevo.kstorage.network.NetworkHandler;
import net.bralevo.kstorage.network.packets.PacketWithdrawItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** The orb's screen as a player uses it: deposit, withdraw, search, sort and scroll. */
class OrbScreenTest {
    /**
     * The orb that open() uses sits on the block directly above this position.
     */
    private static final BlockPos PEDESTAL = new BlockPos(0, 64, 0);
    private OrbScreen screen;
    private int left, top;

    @BeforeEach
    void boot() {
        Host.boot();
        Host.player.m_7678_(0.5, 65, 3.5, 0, 0);
    }

    private void open(ItemStack... runes) {
        Host.level.m_7731_(PEDESTAL, ModBlocks.PEDESTAL.get().m_49966_(), 3);
        Host.level.m_7731_(PEDESTAL.above(), ModBlocks.BLUE_ORB.get().m_49966_(), 3);
        PedestalBlockEntity pedestal = (PedestalBlockEntity) Host.level.m_7702_(PEDESTAL);
        // Runes fill pedestal slots 0, 1, ... in argument order.
        for (int i = 0; i < runes.length; i++) pedestal.getItemHandler().setStackInSlot(i, runes[i]);
        assertEquals(InteractionResult.CONSUME, Host.player.useItemOn(PEDESTAL.above(), new Vec3(0.5, 65.5, 0.5)));
        screen = assertInstanceOf(OrbScreen.class, Minecraft.m_91087_().f_91080_);
        // The first blit recorded is taken as the background, and its x and y become the origin
        // for every click position the helpers compute.
        GuiGraphics.Call background = render().stream().filter(c -> c.what().equals("blit")).findFirst().orElseThrow();
        left = background.x();
        top = background.y();
    }

    private List<GuiGraphics.Call> render() {
        GuiGraphics graphics = new GuiGraphics();
        // A fresh GuiGraphics per call means the returned list holds only this frame's calls.
        screen.m_88315_(graphics, 0, 0, 0);
        return graphics.calls;
    }

    /** The entries drawn over the grid, as "item count". */
    private List<String> shown() {
        List<GuiGraphics.Call> calls = render();
        List<String> entries = new ArrayList<>();
        // Each count call is paired with the call just before it, expected to be the item drawn in
        // that cell, giving entries such as "minecraft:iron_ingot 5"; starting at 1 keeps i - 1 in
        // range.
        for (int i = 1; i < calls.size(); i++) {
            if (calls.get(i).what().equals("count")) entries.add(calls.get(i - 1).text() + " " + calls.get(i).text());
        }
        return entries;
    }

    /**
     * Cells are 18 pixels apart in rows of 9, starting 9 pixels in from the corner. For example,
     * cell 44 is column 8, row 4, at (left + 153, top + 81).
     */
    private void clickCell(int cell, int button) { screen.m_6375_(left + 9 + 18 * (cell % 9), top + 9 + 18 * (cell / 9), button); }
    /**
     * Inventory columns use the same 18-pixel spacing in the row at top + 121; column 0 is where
     * index 9 shows up in the tests below.
     */
    private void clickInventory(int column) { screen.m_6375_(left + 9 + 18 * column, top + 121, 0); }
    private ItemStack carried() { return Host.player.f_36096_.m_142621_(); }

    private void type(String text) {
        // Each character goes to the screen separately, and the stub screen passes it only to its
        // focused widget.
        for (char c : text.toCharArray()) screen.m_5534_(c, 0);
    }

    /** A netherite rune with 100 cobblestone, 7 diamonds and 48 other kinds, one each: 50 entries. */
    private static ItemStack bigRune() {
        List<ItemStack> items = new ArrayList<>(List.of(new ItemStack(Items.COBBLESTONE, 100), new ItemStack(Items.f_42415_, 7)));
        for (Item item : BuiltInRegistries.f_257033_) {
            // Items whose name contains "dia", cobblestone and one more excluded item are skipped,
            // so a search for "dia" later finds only the 7 diamonds; filling stops at 50 entries.
            if (items.size() < 50 && !item.toString().contains("dia") && item != Items.f_41852_ && item != Items.COBBLESTONE) items.add(new ItemStack(item));
        }
        ItemStack rune = new ItemStack(ModItems.NETHERITE_TIER_FOUR.get());
        RuneItem.setStoredItems(rune, items);
        return rune;
    }

    @Test
    void depositedItemsMoveIntoTheRunesBelowOnTheNextTick() {
        BlockPos stone = new BlockPos(5, 64, 0);
        Host.level.m_7731_(stone, Blocks.f_50069_.m_49966_(), 3);
        Host.level.m_7731_(stone.above(), ModBlocks.ORB.get().m_49966_(), 3);
        // An orb on plain stone, with no pedestal under it, returns PASS and opens no screen.
        assertEquals(InteractionResult.PASS, Host.player.useItemOn(stone.above(), new Vec3(5.5, 65.5, 0.5)));
        assertNull(Minecraft.m_91087_().f_91080_);
        OrbBlockEntity lonely = (OrbBlockEntity) Host.level.m_7702_(stone.above());
        lonely.getItemHandler().setStackInSlot(0, new ItemStack(Items.f_42415_, 3));
        Host.level.tick();
        // With no runes below, a tick leaves the 3 diamonds in the orb's first slot.
        assertEquals("3 minecraft:diamond", lonely.getItemHandler().getStackInSlot(0).toString());

        ItemStack basic = new ItemStack(ModItems.BASIC_RUNE.get());
        RuneItem.setStoredItems(basic, List.of(new ItemStack(Items.f_42416_, 5)));
        open(basic, new ItemStack(ModItems.IRON_RUNE.get()));
        // A basic rune holding 5 iron ingots and an empty iron rune; the list shows just the
        // stored iron.
        assertEquals(List.of("minecraft:iron_ingot 5"), shown());

        // 64 cobblestone on the cursor are dropped on cell 1, then 10 diamonds at inventory index
        // 9 are shift-clicked in from column 0. Both the cursor and that slot are empty at once,
        // and the items are listed after the tick.
        Host.player.f_36096_.m_142503_(new ItemStack(Items.COBBLESTONE, 64));
        clickCell(1, 0);
        Host.player.m_150109_().m_6836_(9, new ItemStack(Items.f_42415_, 10));
        Screen.shiftDown = true;
        clickInventory(0);
        assertTrue(carried().m_41619_());
        assertTrue(Host.player.m_150109_().m_8020_(9).m_41619_());

        Host.level.tick();
        assertEquals(List.of("minecraft:cobblestone 64", "minecraft:diamond 10", "minecraft:iron_ingot 5"), shown());
        OrbBlockEntity orb = screen.getMenu().blockEntity;
        // All 45 orb slots are empty after the tick, so both deposits moved on into the runes.
        for (int i = 0; i < 45; i++) assertTrue(orb.getItemHandler().getStackInSlot(i).m_41619_());
    }

    @Test
    void whatTheRunesCannotTakeStaysInTheOrbUntilARuneCan() {
        ItemStack full = new ItemStack(ModItems.EMERALD_RUNE.get());
        List<ItemStack> kinds = new ArrayList<>();
        // Eight kinds at 1836 each fill every slot of the emerald rune, so the 100 diamonds put in
        // orb slot 0 stay there after a tick.
        for (Item item : List.of(Items.f_41905_, Items.f_42416_, Items.f_42417_, Items.f_42418_, Items.f_42655_, Items.f_42686_, Items.f_42489_, Items.f_42496_)) kinds.add(new ItemStack(item, 1836));
        RuneItem.setStoredItems(full, kinds);
        open(full);
        OrbBlockEntity orb = screen.getMenu().blockEntity;
        orb.getItemHandler().setStackInSlot(0, new ItemStack(Items.f_42415_, 100));
        Host.level.tick();
        assertEquals("100 minecraft:diamond", orb.getItemHandler().getStackInSlot(0).toString());

        ((PedestalBlockEntity) Host.level.m_7702_(PEDESTAL)).getItemHandler().setStackInSlot(3, new ItemStack(ModItems.IRON_RUNE.get()));
        // With an empty iron rune now in pedestal slot 3, the next tick moves all 100 diamonds out
        // of the orb and into the view.
        Host.level.tick();
        assertTrue(orb.getItemHandler().getStackInSlot(0).m_41619_());
        assertTrue(shown().contains("minecraft:diamond 100"));
    }

    @Test
    void withdrawSpansRunesOverflowsTheCursorAndNeedsThePlayerNearTheOrb() {
        ItemStack first = new ItemStack(ModItems.BASIC_RUNE.get());
        RuneItem.setStoredItems(first, List.of(new ItemStack(Items.f_42415_, 20)));
        ItemStack second = new ItemStack(ModItems.IRON_RUNE.get());
        RuneItem.setStoredItems(second, List.of(new ItemStack(Items.f_42415_, 50)));
        open(first, second);
        // The player already carries 60 diamonds, with 20 and 50 stored in the two runes.
        Host.player.f_36096_.m_142503_(new ItemStack(Items.f_42415_, 60));

        // A left click withdraws 64. The cursor goes from 60 to 64, the 60 beyond a full cursor
        // land at inventory index 0, and 70 - 64 = 6 are left in the runes.
        clickCell(0, 0);
        assertEquals("64 minecraft:diamond", carried().toString());
        assertEquals("60 minecraft:diamond", Host.player.m_150109_().m_8020_(0).toString());
        assertEquals(List.of("minecraft:diamond 6"), shown());

        // Moved 40 blocks away, the player's withdraw packet has no effect. The 6 still sit in the
        // second rune, so the first rune's 20 were taken first.
        Host.player.m_7678_(40, 65, 0, 0, 0);
        NetworkHandler.sendToServer(new PacketWithdrawItem(new ResourceLocation("minecraft:diamond"), 6, PEDESTAL.above(), true));
        assertEquals("[6 minecraft:diamond]", RuneItem.getStoredItems(second).toString());
    }

    @Test
    void clicksWithdrawToTheCursorOrTheInventory() {
        open(bigRune());
        assertEquals(List.of("minecraft:cobblestone 100", "minecraft:diamond 7"), shown().subList(0, 2));

        // A left click takes up to 64 onto the cursor; the click on inventory column 0 that
        // follows comes before the next withdrawal.
        clickCell(0, 0);
        assertEquals("64 minecraft:cobblestone", carried().toString());
        assertEquals("minecraft:cobblestone 36", shown().get(0));
        clickInventory(0);

        // A right click takes half of the 7 diamonds, rounded up: 4, leaving 3.
        clickCell(1, 1);
        assertEquals("4 minecraft:diamond", carried().toString());
        assertEquals("minecraft:diamond 3", shown().get(1));
        clickInventory(1);

        Screen.shiftDown = true;
        // Shift with a left click sends the 3 remaining diamonds to the inventory, where they join
        // the 4 clicked into column 1, making 7 at index 10.
        clickCell(1, 0);
        assertEquals("7 minecraft:diamond", Host.player.m_150109_().m_8020_(10).toString());
        assertTrue(shown().stream().noneMatch(s -> s.startsWith("minecraft:diamond")));

        // With the grid scrolled down, cell 44 no longer maps to any of the 49 entries left, so
        // the click picks nothing up.
        screen.m_6050_(left + 50, top + 50, -1);
        clickCell(44, 0);
        assertTrue(carried().m_41619_());
        assertEquals(49, screen.cachedContents.size());
    }

    @Test
    void searchSortAndScrollChangeTheView() {
        open(bigRune());
        // Typing reaches the search box, which takes characters only while focused; "dia" leaves
        // just the diamonds.
        type("dia");
        assertEquals(List.of("minecraft:diamond 7"), shown());
        // Three backspaces clear "dia" and bring back a full page of 45 entries, five rows of 9.
        for (int i = 0; i < 3; i++) screen.m_7933_(259, 0, 0);
        assertEquals(45, shown().size());
        // Key 69 is reported as handled, yet the screen stays open.
        assertTrue(screen.m_7933_(69, 0, 0));
        assertEquals(screen, Minecraft.m_91087_().f_91080_);

        Button sort = (Button) screen.children().get(1);
        List<String> labels = new ArrayList<>();
        List<String> firsts = new ArrayList<>();
        // The sort button is the second widget. Clicking at (left + 151, top - 12) steps it
        // through three modes, and each mode's tooltip and first entry are recorded.
        for (int i = 0; i < 3; i++) {
            screen.m_6375_(left + 151, top - 12, 0);
            labels.add(sort.getTooltip().message().getString());
            firsts.add(shown().get(0));
        }
        assertEquals(List.of("Sort: Low → High", "Sort: A → Z", "Sort: High → Low"), labels);
        assertEquals(List.of("kstorage:amethyst_rune 1", "kstorage:amethyst_rune 1", "minecraft:cobblestone 100"), firsts);

        List<String> firstPage = shown();
        // Two scroll-downs leave scrollOffset at 1. The 50 entries need 6 rows and 5 are shown, so
        // one row is all there is to scroll, and the first shown entry is the first page's tenth.
        screen.m_6050_(left + 50, top + 50, -1);
        screen.m_6050_(left + 50, top + 50, -1);
        assertEquals(1, screen.scrollOffset);
        assertEquals(firstPage.get(9), shown().get(0));
        // After scrolling back up, a press on the scrollbar column at x = left + 170 and a drag
        // far down again give an offset of 1.
        screen.m_6050_(left + 50, top + 50, 1);
        screen.m_6375_(left + 170, top + 7, 0);
        screen.m_7979_(left + 170, top + 200, 0, 0, 193);
        assertEquals(1, screen.scrollOffset);
        screen.m_6348_(left + 170, top + 200, 0);

        screen.m_6375_(left + 20, top - 10, 0);
        // Key 256 closes the screen, leaving Minecraft with no current screen.
        screen.m_7933_(256, 0, 0);
        assertNull(Minecraft.m_91087_().f_91080_);
    }
}
