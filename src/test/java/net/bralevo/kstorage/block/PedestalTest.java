/*
 * Walks a pedestal through use. The player opens it, shift-clicks two runes into it through the
 * screen, and the runes survive copying the block entity's saved data. Replacing the block drops
 * them at its centre. A final check reads a rune's tooltip text.
 */
package net.bralevo.kstorage.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.bralevo.kstorage.block.entity.PedestalBlockEntity;
import net.bralevo.kstorage.item.ModItems;
import net.bralevo.kstorage.screen.PedestalMenu;
import net.bralevo.kstorage.screen.PedestalScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

class PedestalTest {
    @Test
    void pedestalOpensItsScreenTakesRunesSavesThemAndDropsThemWhenReplaced() {
        Host.boot();
        BlockPos pos = new BlockPos(3, 64, 3);
        Host.level.m_7731_(pos, ModBlocks.QUARTZ_PEDESTAL.get().m_49966_(), 3);
        // The player stands over the block, two blocks away on z, and the use below aims at the
        // block's top centre.
        Host.player.m_7678_(3.5, 65, 5.5, 0, 0);
        Host.player.m_150109_().m_6836_(9, new ItemStack(ModItems.BASIC_RUNE.get()));
        Host.player.m_150109_().m_6836_(10, new ItemStack(ModItems.IRON_RUNE.get()));

        assertEquals(InteractionResult.CONSUME, Host.player.useItemOn(pos, new Vec3(3.5, 65, 3.5)));
        PedestalScreen screen = assertInstanceOf(PedestalScreen.class, Minecraft.m_91087_().f_91080_);
        PedestalMenu menu = assertInstanceOf(PedestalMenu.class, Host.player.f_36096_);
        assertTrue(menu.m_6875_(Host.player));

        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        GuiGraphics.Call background = graphics.calls.stream().filter(c -> c.what().equals("blit")).findFirst().orElseThrow();
        Screen.shiftDown = true;
        // PedestalMenu puts inventory slots 9 and 10 at (8, 84) and (26, 84) from the screen's
        // corner, taken here from the first blit. These clicks land one pixel inside those slots,
        // and with shift down each rune moves into the rune slots, ending in pedestal slots 0 and
        // 1.
        screen.m_6375_(background.x() + 8 + 1, background.y() + 84 + 1, 0);
        screen.m_6375_(background.x() + 26 + 1, background.y() + 84 + 1, 0);

        PedestalBlockEntity pedestal = (PedestalBlockEntity) Host.level.m_7702_(pos);
        assertEquals("1 kstorage:basic_rune 1 kstorage:iron_rune", pedestal.getRenderStack(0) + " " + pedestal.getRenderStack(1));
        assertTrue(Host.player.m_150109_().m_8020_(9).m_41619_());

        // A new block entity is given the pedestal's data from m_187482_ through m_142466_, so the
        // same two runes must come back.
        PedestalBlockEntity loaded = new PedestalBlockEntity(pos, pedestal.m_58900_());
        loaded.m_142466_(pedestal.m_187482_());
        assertEquals("1 kstorage:basic_rune 1 kstorage:iron_rune", loaded.getRenderStack(0) + " " + loaded.getRenderStack(1));

        Host.level.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
        List<String> drops = new ArrayList<>();
        // Only item entities exactly at the old block's centre (3.5, 64.5, 3.5) count, so the list
        // holds this pedestal's drops in the order the level lists them.
        Host.level.getEntities().stream().filter(e -> e instanceof ItemEntity && e.m_20275_(3.5, 64.5, 3.5) == 0)
                .forEach(e -> drops.add(((ItemEntity) e).getItem().toString()));
        assertEquals(List.of("1 kstorage:basic_rune", "1 kstorage:iron_rune"), drops);

        List<Component> tooltip = new ArrayList<>();
        ModItems.BASIC_RUNE.get().m_7373_(new ItemStack(ModItems.BASIC_RUNE.get()), Host.level, tooltip, TooltipFlag.NORMAL);
        assertEquals("This rune holds 16 types of items & 512 items per type", tooltip.get(0).getString());
    }
}
