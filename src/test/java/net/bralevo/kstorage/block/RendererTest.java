/*
 * Renders the orb and pedestal block entities through their registered providers and inspects the
 * item draws that the item renderer records. Each draw's translation and rotation are read from
 * its pose. An orb on a pedestal should bob and turn with ticks, a lone orb should stand still at
 * the centre, and the pedestal should draw one item per filled rune slot at fixed offsets with its
 * block's light.
 */
package net.bralevo.kstorage.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import host.Host;
import net.bralevo.kstorage.block.entity.PedestalBlockEntity;
import net.bralevo.kstorage.item.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;

class RendererTest {
    @SuppressWarnings("unchecked")
    private static ItemRenderer.Call render(BlockPos pos, int index) {
        BlockEntity blockEntity = Host.level.m_7702_(pos);
        var renderer = (BlockEntityRenderer<BlockEntity>) BlockEntityRenderers.PROVIDERS.get(blockEntity.m_58903_()).create(new BlockEntityRendererProvider.Context());
        List<ItemRenderer.Call> calls = Minecraft.m_91087_().m_91291_().calls;
        calls.clear();
        renderer.m_6922_(blockEntity, 0, new PoseStack(), null, 0, 0);
        return calls.get(index);
    }

    private static Vector3f at(ItemRenderer.Call call) { return call.pose().getTranslation(new Vector3f()); }
    private static Quaternionf turn(ItemRenderer.Call call) { return call.pose().getUnnormalizedRotation(new Quaternionf()); }

    @Test
    void orbsAndPedestalsDrawTheirItemsThroughTheHost() {
        Host.boot();
        BlockPos pedestal = new BlockPos(0, 64, 0);
        Host.level.m_7731_(pedestal, ModBlocks.STONE_PEDESTAL.get().m_49966_(), 3);
        // One orb sits on the pedestal and a second on another block at x 4, so an orb with and
        // without a pedestal can be compared.
        Host.level.m_7731_(pedestal.above(), ModBlocks.RED_ORB.get().m_49966_(), 3);
        Host.level.m_7731_(new BlockPos(4, 64, 0), Blocks.f_50069_.m_49966_(), 3);
        Host.level.m_7731_(new BlockPos(4, 65, 0), ModBlocks.RED_ORB.get().m_49966_(), 3);

        // After ten ticks and then one more, the turn about the vertical axis must differ between
        // the two draws. The x and z rotation must stay zero and the height between 0.42 and 0.58.
        for (int i = 0; i < 10; i++) Host.level.tick();
        ItemRenderer.Call first = render(pedestal.above(), 0);
        Host.level.tick();
        ItemRenderer.Call second = render(pedestal.above(), 0);
        assertEquals("1 kstorage:red_orb", first.stack().toString());
        for (ItemRenderer.Call call : List.of(first, second)) {
            assertEquals(0, turn(call).x, 1e-6);
            assertEquals(0, turn(call).z, 1e-6);
            assertTrue(at(call).y >= 0.42 && at(call).y <= 0.58);
        }
        assertNotEquals(turn(first).y, turn(second).y, 1e-3);

        // The orb without a pedestal is drawn at the block centre with no rotation.
        ItemRenderer.Call still = render(new BlockPos(4, 65, 0), 0);
        assertTrue(at(still).equals(new Vector3f(0.5f, 0.5f, 0.5f), 1e-6f));
        assertTrue(turn(still).equals(new Quaternionf(), 1e-6f));

        PedestalBlockEntity runes = (PedestalBlockEntity) Host.level.m_7702_(pedestal);
        runes.getItemHandler().setStackInSlot(0, new ItemStack(ModItems.BASIC_RUNE.get()));
        runes.getItemHandler().setStackInSlot(2, new ItemStack(ModItems.GOLD_RUNE.get()));
        Host.level.blockLight.put(pedestal, 9);
        // With runes in slots 0 and 2 and slots 1 and 3 empty, exactly two items are drawn. Slot 0
        // sits at z 0.18 and slot 2 at z 0.82, both at x 0.5 and height 0.48.
        ItemRenderer.Call north = render(pedestal, 0);
        ItemRenderer.Call south = Minecraft.m_91087_().m_91291_().calls.get(1);
        assertEquals(2, Minecraft.m_91087_().m_91291_().calls.size());
        assertEquals("1 kstorage:basic_rune 1 kstorage:gold_rune", north.stack() + " " + south.stack());
        assertTrue(at(north).equals(new Vector3f(0.5f, 0.48f, 0.18f), 1e-6f));
        // The light passed is what m_109885_ gives for 9, the block light just set at the
        // pedestal, and 15.
        assertEquals(LightTexture.m_109885_(9, 15), north.light());
        assertTrue(at(south).equals(new Vector3f(0.5f, 0.48f, 0.82f), 1e-6f));
    }
}
