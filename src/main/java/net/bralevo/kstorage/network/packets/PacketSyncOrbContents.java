/*
 * Carries an item-to-count map from the server to the client and hands it to an open OrbScreen
 * when it arrives. The wire format is an int entry count followed, for each entry, by the item's
 * registry ResourceLocation and an int count, so the FriendlyByteBuf constructor and toBytes must
 * stay in step. handle queues the screen update as work and marks the packet handled straight
 * away.
 */
package net.bralevo.kstorage.network.packets;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.bralevo.kstorage.screen.OrbScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public class PacketSyncOrbContents {

    private final Map<Item, Integer> contents;

    public PacketSyncOrbContents(Map<Item, Integer> contents) {
        this.contents = contents;
    }

    /**
     * Decoding builds a fresh HashMap and resolves each id back to an Item through the same
     * registry that toBytes used; if two ids resolve to the same Item, the later count overwrites
     * the earlier one.
     */
    public PacketSyncOrbContents(FriendlyByteBuf buf) {
        int size = buf.readInt();
        Map<Item, Integer> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            ResourceLocation id = buf.m_130281_();
            int count = buf.readInt();
            Item item = BuiltInRegistries.f_257033_.m_7745_(id);
            map.put(item, count);
        }
        this.contents = map;
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(contents.size());
        for (Map.Entry<Item, Integer> entry : contents.entrySet()) {
            ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(entry.getKey());
            buf.m_130085_(id);
            buf.writeInt(entry.getValue());
        }
    }

    public static void handle(PacketSyncOrbContents msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // Client-side only
            handleClientSide(msg);
        });
        context.setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static void handleClientSide(PacketSyncOrbContents msg) {

        // Only a screen held in the client's f_91080_ field that is an OrbScreen receives the map;
        // with any other screen, or none, the packet has no visible effect.
        if (Minecraft.m_91087_().f_91080_ instanceof OrbScreen screen) {

            screen.updateContents(msg.contents);
        }
    }
}
