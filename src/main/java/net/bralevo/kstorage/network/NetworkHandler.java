/*
 * Holds the single channel "kstorage:main" and the helpers that send on it. register() gives each
 * packet class an id, an encoder, a decoding constructor and a handler, tied to one direction.
 * sendToAllAround picks recipients by distance and sends to each through sendToPlayer.
 */
package net.bralevo.kstorage.network;

import java.util.Optional;

import net.bralevo.kstorage.network.packets.PacketSyncOrbContents;
import net.bralevo.kstorage.network.packets.PacketWithdrawItem;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's one channel. register() must run during common setup, before any message is sent.
 */
public class NetworkHandler {
    /**
     * A peer is accepted only if it reports exactly this string, on both the client and the server
     * check.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            ResourceLocation.m_214293_("kstorage", "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    /**
     * Ids come from this counter in registration order: the sync packet gets 0 and the withdraw
     * packet 1. Both sides must register in the same order to agree.
     */
    private static int packetId = 0;

    public static void register() {
        INSTANCE.registerMessage(packetId++, PacketSyncOrbContents.class, PacketSyncOrbContents::toBytes, PacketSyncOrbContents::new,
                PacketSyncOrbContents::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        INSTANCE.registerMessage(packetId++, PacketWithdrawItem.class, PacketWithdrawItem::toBytes, PacketWithdrawItem::new,
                PacketWithdrawItem::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    /**
     * Sends to every player of the level within radius blocks of the centre of pos.
     */
    public static <MSG> void sendToAllAround(MSG message, ServerLevel level, BlockPos pos, double radius) {
        for (ServerPlayer player : level.m_6907_()) {
            // Compares squared distances, so there is no square root. For example, with pos (3,
            // 64, 3) the centre is (3.5, 64.5, 3.5). A player at (3.5, 65, 5.5) is 0.25 + 4 = 4.25
            // away squared, which is within a radius of 8 (64).
            if (player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= radius * radius) {
                sendToPlayer(message, player);
            }
        }
    }
}
