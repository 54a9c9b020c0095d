// The host's part, as Forge's loader and Minecraft play it: boots the mod into the stand-in, prints what loaded, or runs data generation.
package host;

import java.io.File;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class Host {
    public static String modId;
    /**
     * Replaced on every boot(), so each test starts from a new level and player even when start-up
     * already ran.
     */
    public static ServerLevel level;
    public static ServerPlayer player;

    /** Loads the mod as Forge does on the client, once per process, and gives it a fresh world. */
    public static synchronized void boot() {
        if (modId == null) {
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            // Vanilla blocks and items register first, as in the game.
            Objects.requireNonNull(Items.f_41852_);
            List<Class<?>> classes = scan();
            for (Class<?> c : classes) {
                // Only @Mod classes are constructed here. Their constructors attach deferred
                // registers to the mod bus, which has to happen before the RegisterEvents below
                // are posted, or those registers would miss their events.
                if (!c.isAnnotationPresent(Mod.class)) continue;
                modId = c.getAnnotation(Mod.class).value();
                try {
                    c.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot construct " + c, e);
                }
            }
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                // A subscriber is skipped only when its dist list leaves out CLIENT. The
                // annotation's default lists both dists, so KStorage and DataGenerators are kept
                // along with ModClientEvents.
                if (subscriber == null || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) continue;
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
            // The list fixes the order in which registries fill, one event per key. A registry
            // whose key is not listed gets no RegisterEvent here.
            for (var key : List.of(Registries.f_256747_, Registries.f_256913_, Registries.f_256922_, Registries.f_256798_, Registries.f_279569_)) {
                modBus.post(new RegisterEvent(key));
            }
            Language.load(modId);
            modBus.post(new FMLCommonSetupEvent());
            modBus.post(new FMLClientSetupEvent());
        }
        level = new ServerLevel();
        player = new ServerPlayer(level);
        level.m_7967_(player);
        Minecraft.m_91087_().f_91074_ = player;
        Minecraft.m_91087_().f_91073_ = level;
        Minecraft.m_91087_().m_91152_(null);
        // Recorded item draws and the shift flag are cleared, so nothing one test left behind
        // reaches the next.
        Minecraft.m_91087_().m_91291_().calls.clear();
        Screen.shiftDown = false;
    }

    /** Every class compiled beside this one, found as Forge finds a mod's classes. */
    private static List<Class<?>> scan() {
        try {
            // The code source holding Host is taken as the root of the compiled classes and walked
            // as a directory tree.
            Path root = Path.of(Host.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    // For example, root/net/bralevo/kstorage/KStorage.class relativizes to
                    // net/bralevo/kstorage/KStorage.class and becomes
                    // net.bralevo.kstorage.KStorage.class. Dropping the 6 characters of ".class"
                    // leaves net.bralevo.kstorage.KStorage; nested classes keep their $ form,
                    // which Class.forName accepts.
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    // Passing false loads each class without initialising it, so the scan itself
                    // builds no static register or RegistryObject.
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, Host.class.getClassLoader()));
                }
            }
            return classes;
        } catch (java.io.IOException | URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static void main(String[] args) throws Exception {
        boot();
        // Exactly two arguments with "data" first select generation; the second argument is the
        // output folder. Anything else falls through to the listing.
        if (args.length == 2 && args[0].equals("data")) {
            GatherDataEvent event = new GatherDataEvent(new DataGenerator(Path.of(args[1])), new ExistingFileHelper());
            FMLJavaModLoadingContext.get().getModEventBus().post(event);
            event.getGenerator().run();
            return;
        }
        System.out.println("Loaded mod " + modId);
        // Each printed line is the kind, the entry's key, then the detail text. A block, for
        // example, gets its translated description name.
        print("block", BuiltInRegistries.BLOCK, b -> " " + Component.m_237115_(b.getDescriptionId()).getString());
        print("item", BuiltInRegistries.f_257033_, i -> (i instanceof BlockItem ? " (block item) " : " ") + i.m_41466_().getString());
        print("block entity type", BuiltInRegistries.BLOCK_ENTITY_TYPE,
                t -> " -> renderer " + ((BlockEntityRendererProvider<?>) BlockEntityRenderers.PROVIDERS.get(t)).create(new BlockEntityRendererProvider.Context()).getClass().getSimpleName());
        print("menu type", BuiltInRegistries.MENU, t -> " -> screen " + ((MenuScreens.ScreenConstructor) MenuScreens.SCREENS.get(t)).create(null, null, null).getClass().getSimpleName());
        print("creative tab", BuiltInRegistries.CREATIVE_MODE_TAB, tab -> " \"" + tab.getDisplayName().getString() + "\" " + tab.getDisplayItems());
    }

    /**
     * Walks every entry of the registry but prints only those whose key namespace equals modId,
     * applying detail to the entry's value.
     */
    private static <T> void print(String kind, Registry<T> registry, java.util.function.Function<T, String> detail) {
        for (Map.Entry<ResourceLocation, T> entry : registry.entries().entrySet()) {
            if (entry.getKey().getNamespace().equals(modId)) System.out.println(kind + " " + entry.getKey() + detail.apply(entry.getValue()));
        }
    }
}
