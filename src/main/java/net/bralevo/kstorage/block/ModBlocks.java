/*
 * Queues the mod's orb and pedestal blocks in a deferred block register under the kstorage
 * namespace, and queues a block item with the same name in ModItems.ITEMS for each one. Every
 * entry goes through registerBlock, which queues the block supplier first and the item supplier
 * second. Nothing is constructed until register attaches the register to an event bus and the
 * registry event fires.
 */
package net.bralevo.kstorage.block;

import java.util.function.Supplier;

import net.bralevo.kstorage.block.custom.OrbBlock;
import net.bralevo.kstorage.block.custom.PedestalBlock;
import net.bralevo.kstorage.item.ModItems;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * This must stay the first static field. The RegistryObject fields below call registerBlock
     * during class initialization, and they would hit a null BLOCKS if it were declared after
     * them.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "kstorage");

    /**
     * The eight orb entries differ only in registry name. Each builds a separate OrbBlock from the
     * same Blocks.f_50075_ properties chain, so changing one orb means editing its own lambda.
     */
    public static final RegistryObject<Block> ORB = registerBlock("orb",
            () -> new OrbBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60955_()));
    
    public static final RegistryObject<Block> BLUE_ORB = registerBlock("blue_orb",
            () -> new OrbBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60955_()));
    
    public static final RegistryObject<Block> WHITE_ORB = registerBlock("white_orb",
            () -> new OrbBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60955_()));
    
    public static final RegistryObject<Block> RED_ORB = registerBlock("red_orb",
            () -> new OrbBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60955_()));
    
    public static final RegistryObject<Block> YELLOW_ORB = registerBlock("yellow_orb",
            () -> new OrbBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60955_()));
    
    public static final RegistryObject<Block> ORANGE_ORB = registerBlock("orange_orb",
            () -> new OrbBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60955_()));
    
    public static final RegistryObject<Block> LIME_GREEN_ORB = registerBlock("lime_green_orb",
            () -> new OrbBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60955_()));
    
    public static final RegistryObject<Block> GREEN_ORB = registerBlock("green_orb",
            () -> new OrbBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60955_()));

    /**
     * Every pedestal entry creates a PedestalBlock, but each starts its properties from a
     * different Blocks constant, e.g. SPRUCE_PEDESTAL from f_50741_ and STONE_PEDESTAL from
     * f_50069_.
     */
    public static final RegistryObject<Block> PEDESTAL = registerBlock("pedestal",
            () -> new PedestalBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60955_()));
    
    public static final RegistryObject<Block> SPRUCE_PEDESTAL = registerBlock("spruce_pedestal",
            () -> new PedestalBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50741_).m_60955_()));
    
    public static final RegistryObject<Block> QUARTZ_PEDESTAL = registerBlock("quartz_pedestal",
            () -> new PedestalBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50333_).m_60955_()));
    
    public static final RegistryObject<Block> BLACKSTONE_PEDESTAL = registerBlock("blackstone_pedestal",
            () -> new PedestalBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50730_).m_60955_()));
    
    public static final RegistryObject<Block> DEEPSLATE_PEDESTAL = registerBlock("deepslate_pedestal",
            () -> new PedestalBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_152550_).m_60955_()));
    
    public static final RegistryObject<Block> MOSSY_COBBLESTONE_PEDESTAL = registerBlock("mossy_cobblestone_pedestal",
            () -> new PedestalBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50079_).m_60955_()));
    
    public static final RegistryObject<Block> STONE_PEDESTAL = registerBlock("stone_pedestal",
            () -> new PedestalBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_()));
    

    /**
     * Queues the block and then a block item under the same name, and returns the block handle so
     * the public fields can be read later with get().
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        // The item supplier calls block.get() only when the item registry runs, so it relies on
        // the block already being registered by then. Item.Properties is left at its defaults.
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    public static void register(IEventBus eventBus) {
        // Only BLOCKS is attached here. The block items queued by registerBlockItem appear only if
        // ModItems.ITEMS is attached to the bus separately.
        BLOCKS.register(eventBus);
    }
}
