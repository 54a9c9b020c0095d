/*
 * Checks that boot() wires the mod together. Items resolve by id, and the pedestal item places its
 * block. Each menu type has a screen constructor and each block entity type a renderer provider of
 * the expected class. The creative tab is registered under its id with its title and 28 display
 * items.
 */
package net.bralevo.kstorage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import org.junit.jupiter.api.Test;

import host.Host;
import net.bralevo.kstorage.block.ModBlocks;
import net.bralevo.kstorage.block.entity.ModBlockEntities;
import net.bralevo.kstorage.block.entity.renderer.OrbBlockEntityRenderer;
import net.bralevo.kstorage.block.entity.renderer.PedestalBlockEntityRenderer;
import net.bralevo.kstorage.item.ModCreativeModTabs;
import net.bralevo.kstorage.item.ModItems;
import net.bralevo.kstorage.screen.ModMenuTypes;
import net.bralevo.kstorage.screen.OrbScreen;
import net.bralevo.kstorage.screen.PedestalScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;

class StartTest {
    @Test
    @SuppressWarnings({ "unchecked", "rawtypes" })
    void bootJoinsTheRegistersMenusScreensAndRenderers() {
        // Start-up may already have run in this process; in that case only the level and player
        // are new.
        Host.boot();

        // The pedestal's item is cast to BlockItem, so any other item under that id fails with
        // ClassCastException.
        assertEquals(ModBlocks.PEDESTAL.get(), ((BlockItem) BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("kstorage:pedestal"))).getBlock());
        assertEquals(ModItems.BASIC_RUNE.get(), BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("kstorage:basic_rune")));
        // Screen constructors are called with null arguments; only the class of the returned
        // screen is checked.
        assertInstanceOf(OrbScreen.class, ((MenuScreens.ScreenConstructor) MenuScreens.SCREENS.get(ModMenuTypes.ORB_MENU.get())).create(null, null, null));
        assertInstanceOf(PedestalScreen.class, ((MenuScreens.ScreenConstructor) MenuScreens.SCREENS.get(ModMenuTypes.PEDESTAL_MENU.get())).create(null, null, null));
        BlockEntityRendererProvider.Context context = new BlockEntityRendererProvider.Context();
        assertInstanceOf(OrbBlockEntityRenderer.class, BlockEntityRenderers.PROVIDERS.get(ModBlockEntities.ORB_BE.get()).create(context));
        assertInstanceOf(PedestalBlockEntityRenderer.class, BlockEntityRenderers.PROVIDERS.get(ModBlockEntities.PEDESTAL_BE.get()).create(context));

        CreativeModeTab tab = ModCreativeModTabs.KSTORAGE_TAB.get();
        assertEquals(tab, BuiltInRegistries.CREATIVE_MODE_TAB.m_7745_(new ResourceLocation("kstorage:kstorage_tab")));
        assertEquals("KStorage", tab.getDisplayName().getString());
        assertEquals(28, tab.getDisplayItems().size());
    }
}
