/*
 * Serves as the mod's entry point. The constructor attaches the item, block, block entity, menu
 * and creative tab registers to the mod event bus, so each fills when its registry's RegisterEvent
 * is posted. The class's bus subscription makes commonSetup receive the common setup event.
 */
package net.bralevo.kstorage;

import net.bralevo.kstorage.block.ModBlocks;
import net.bralevo.kstorage.block.entity.ModBlockEntities;
import net.bralevo.kstorage.item.ModCreativeModTabs;
import net.bralevo.kstorage.item.ModItems;
import net.bralevo.kstorage.network.NetworkHandler;
import net.bralevo.kstorage.screen.ModMenuTypes;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point: Forge constructs it and attaches every register to the mod bus.
 */
@Mod("kstorage")
@Mod.EventBusSubscriber(modid = "kstorage", bus = Mod.EventBusSubscriber.Bus.MOD)
public class KStorage {
    public KStorage() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModCreativeModTabs.register(modEventBus);
    }

    @SubscribeEvent
    public static void commonSetup(FMLCommonSetupEvent event) {
        // Channel registration is handed to the event's work queue rather than run inside the
        // listener itself.
        event.enqueueWork(NetworkHandler::register);
    }
}
