/*
 * Declares the mod's creative-inventory tab through a deferred register bound to the kstorage
 * namespace. The tab is only created after register hands that register to an event bus. Its icon
 * is an orb block stack. Its contents callback lists the essence, the coloured orbs, the pedestal
 * variants, the runes and the golden lasso in one fixed sequence.
 */
package net.bralevo.kstorage.item;

import net.bralevo.kstorage.block.ModBlocks;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModTabs {

    /**
     * The register method at the bottom must pass this register to the mod event bus before
     * registration runs, or the tab below is never built.
     */
    public static DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "kstorage");

    /**
     * The builder runs inside the registration supplier, so the ModBlocks and ModItems objects
     * used here are only resolved then. The icon lambda defers ORB.get() again until an icon stack
     * is actually requested.
     */
    public static final RegistryObject<CreativeModeTab> KSTORAGE_TAB = CREATIVE_MODE_TABS.register("kstorage_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(ModBlocks.ORB.get()))
                    .m_257941_(Component.m_237115_("creativetab.kstorage"))
                    .m_257501_((pParameters, pOutput) -> {
                        // Entries show in the tab in the order they are passed to the output, so
                        // reordering these calls reorders the tab. Each referenced object must
                        // already be registered, because get() on a RegistryObject that has no
                        // value throws.
                        pOutput.m_246326_(ModItems.ESSENCE.get());
                        pOutput.m_246326_(ModBlocks.WHITE_ORB.get());
                        pOutput.m_246326_(ModBlocks.RED_ORB.get());
                        pOutput.m_246326_(ModBlocks.ORANGE_ORB.get());
                        pOutput.m_246326_(ModBlocks.YELLOW_ORB.get());
                        pOutput.m_246326_(ModBlocks.LIME_GREEN_ORB.get());
                        pOutput.m_246326_(ModBlocks.GREEN_ORB.get());
                        pOutput.m_246326_(ModBlocks.BLUE_ORB.get());
                        pOutput.m_246326_(ModBlocks.ORB.get());
                        pOutput.m_246326_(ModBlocks.PEDESTAL.get());
                        pOutput.m_246326_(ModBlocks.SPRUCE_PEDESTAL.get());
                        pOutput.m_246326_(ModBlocks.QUARTZ_PEDESTAL.get());
                        pOutput.m_246326_(ModBlocks.BLACKSTONE_PEDESTAL.get());
                        pOutput.m_246326_(ModBlocks.DEEPSLATE_PEDESTAL.get());
                        pOutput.m_246326_(ModBlocks.MOSSY_COBBLESTONE_PEDESTAL.get());
                        pOutput.m_246326_(ModBlocks.STONE_PEDESTAL.get());
                        // The runes follow the pedestals here with emerald listed before iron,
                        // which differs from the declaration order in ModItems; only the display
                        // order depends on this.
                        pOutput.m_246326_(ModItems.EXAMPLE_RUNE.get());
                        pOutput.m_246326_(ModItems.BASIC_RUNE.get());
                        pOutput.m_246326_(ModItems.AMETHYST_RUNE.get());
                        pOutput.m_246326_(ModItems.EMERALD_RUNE.get());
                        pOutput.m_246326_(ModItems.IRON_RUNE.get());
                        pOutput.m_246326_(ModItems.GOLD_RUNE.get());
                        pOutput.m_246326_(ModItems.DIAMOND_RUNE.get());
                        pOutput.m_246326_(ModItems.NETHERITE_TIER_ONE.get());
                        pOutput.m_246326_(ModItems.NETHERITE_TIER_TWO.get());
                        pOutput.m_246326_(ModItems.NETHERITE_TIER_THREE.get());
                        pOutput.m_246326_(ModItems.NETHERITE_TIER_FOUR.get());
                        pOutput.m_246326_(ModItems.GOLDEN_LASSO.get());
                    })
                    .m_257652_());

    /**
     * Called with the mod event bus so the tab is registered together with the blocks and items it
     * lists.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }

}
