/*
 * Registers the mod's items in the kstorage namespace through one deferred register: a plain
 * essence item, the golden lasso and a ladder of rune items. Each rune is a RuneItem whose two
 * trailing numbers are its limit on distinct entries and its limit on count per entry, and
 * insertItem and canAccept enforce both limits. The lasso and every rune pass m_41487_(1) to their
 * properties, while essence uses default properties.
 */
package net.bralevo.kstorage.item;

import net.bralevo.kstorage.item.custom.LassoItem;
import net.bralevo.kstorage.item.custom.RuneItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "kstorage");

    public static final RegistryObject<Item> ESSENCE = ITEMS.register("essence", () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> GOLDEN_LASSO = ITEMS.register("golden_lasso", () -> new LassoItem(new Item.Properties().m_41487_(1)));

    /**
     * Example rune: 999 entries of 999 items each, far above every other tier.
     */
    public static final RegistryObject<Item> EXAMPLE_RUNE = ITEMS.register("example_rune", () -> new RuneItem(new Item.Properties().m_41487_(1), 999, 999));

    /**
     * Capacity is types times per-type count. For example, basic is 16 × 512 = 8,192 items in
     * total, and diamond is 64 × 2048 = 131,072.
     */
    public static final RegistryObject<Item> BASIC_RUNE = ITEMS.register("basic_rune", () -> new RuneItem(new Item.Properties().m_41487_(1), 16, 512));
    public static final RegistryObject<Item> AMETHYST_RUNE = ITEMS.register("amethyst_rune", () -> new RuneItem(new Item.Properties().m_41487_(1), 24, 768));
    public static final RegistryObject<Item> IRON_RUNE = ITEMS.register("iron_rune", () -> new RuneItem(new Item.Properties().m_41487_(1), 32, 1024));
    public static final RegistryObject<Item> GOLD_RUNE = ITEMS.register("gold_rune", () -> new RuneItem(new Item.Properties().m_41487_(1), 48, 1280));
    /**
     * Emerald allows only 8 types but 1836 per type, which gives 14,688 in total, compared with
     * gold's 48 × 1280 = 61,440.
     */
    public static final RegistryObject<Item> EMERALD_RUNE = ITEMS.register("emerald_rune", () -> new RuneItem(new Item.Properties().m_41487_(1), 8, 1836));
    public static final RegistryObject<Item> DIAMOND_RUNE = ITEMS.register("diamond_rune", () -> new RuneItem(new Item.Properties().m_41487_(1), 64, 2048));
    public static final RegistryObject<Item> NETHERITE_TIER_ONE = ITEMS.register("netherite_tier_one", () -> new RuneItem(new Item.Properties().m_41487_(1), 80, 5760));
    public static final RegistryObject<Item> NETHERITE_TIER_TWO = ITEMS.register("netherite_tier_two", () -> new RuneItem(new Item.Properties().m_41487_(1), 96, 6400));
    public static final RegistryObject<Item> NETHERITE_TIER_THREE = ITEMS.register("netherite_tier_three", () -> new RuneItem(new Item.Properties().m_41487_(1), 112, 8960));
    /**
     * The top tier holds 128 × 11520 = 1,474,560 items, and each per-type count still fits easily
     * in the int saved as RealCount.
     */
    public static final RegistryObject<Item> NETHERITE_TIER_FOUR = ITEMS.register("netherite_tier_four", () -> new RuneItem(new Item.Properties().m_41487_(1), 128, 11520));

    /**
     * Must receive the mod event bus before registration, so the RegistryObject fields above have
     * values when ModCreativeModTabs reads them.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

}
