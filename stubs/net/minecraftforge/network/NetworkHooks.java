// Stand-in for Forge's NetworkHooks (no registry serves Forge): opens the menu, then plays the client's part of opening its screen.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int nextContainerId;

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        // One static counter for all players, never wrapping; Forge uses the player's counter,
        // cycling 1 to 100.
        int containerId = ++nextContainerId;
        AbstractContainerMenu serverMenu = provider.m_7208_(containerId, player.m_150109_(), player);
        FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer());
        data.m_130064_(pos);
        AbstractContainerMenu menu = serverMenu.m_6772_().create(containerId, player.m_150109_(), data);
        player.f_36096_ = menu;
        Minecraft.m_91087_().m_91152_(MenuScreens.create(menu, player.m_150109_(), provider.m_5446_()));
    }
}
