/*
 * Subscribed on the mod bus for the client only, so Host.boot() registers it and
 * FMLClientSetupEvent reaches onClientSetup after the registries are filled. The get() calls on
 * the registry objects depend on that order, since a RegistryObject has no value before its
 * registry event.
 */
package net.bralevo.kstorage.events;

import net.bralevo.kstorage.block.entity.ModBlockEntities;
import net.bralevo.kstorage.block.entity.renderer.OrbBlockEntityRenderer;
import net.bralevo.kstorage.block.entity.renderer.PedestalBlockEntityRenderer;
import net.bralevo.kstorage.screen.ModMenuTypes;
import net.bralevo.kstorage.screen.OrbScreen;
import net.bralevo.kstorage.screen.PedestalScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client setup: binds the screens to their menu types and the renderers to their block entities.
 */
@Mod.EventBusSubscriber(modid = "kstorage", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClientEvents {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        MenuScreens.m_96206_(ModMenuTypes.ORB_MENU.get(), OrbScreen::new);
        MenuScreens.m_96206_(ModMenuTypes.PEDESTAL_MENU.get(), PedestalScreen::new);
        // Providers are constructor references, so each create() on a bound provider builds a new
        // renderer, as RendererTest does.
        BlockEntityRenderers.m_173590_(ModBlockEntities.ORB_BE.get(), OrbBlockEntityRenderer::new);
        BlockEntityRenderers.m_173590_(ModBlockEntities.PEDESTAL_BE.get(), PedestalBlockEntityRenderer::new);
    }
}
