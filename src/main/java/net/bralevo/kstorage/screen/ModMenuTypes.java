/*
 * A deferred register collects the two menu types. registerMenuType wraps a factory taking the
 * container id, inventory and received buffer through IForgeMenuType, which lets each menu's
 * buffer constructor read the block position. Nothing exists until register() attaches MENUS to
 * the mod bus and the menu-type RegisterEvent fires.
 */
package net.bralevo.kstorage.screen;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Menu types in the "kstorage" namespace. Each is built on the client from the position that the
 * server writes when it opens the screen.
 */
public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "kstorage");

    public static final RegistryObject<MenuType<OrbMenu>> ORB_MENU = registerMenuType("orb_menu", OrbMenu::new);

    public static final RegistryObject<MenuType<PedestalMenu>> PEDESTAL_MENU = registerMenuType("pedestal_menu", PedestalMenu::new);

    private static <T extends AbstractContainerMenu> RegistryObject<MenuType<T>> registerMenuType(String name, IContainerFactory<T> factory) {
        return MENUS.register(name, () -> IForgeMenuType.create(factory));
    }

    /**
     * Must be called from the mod constructor, as KStorage does; get() on ORB_MENU or
     * PEDESTAL_MENU fails before the types are registered.
     */
    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
