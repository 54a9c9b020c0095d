/*
 * Exercises the golden lasso in the Host test world. Entities are added to Host.level, and the
 * player's interactOn and useItemOn calls drive capture and release. The assertions read the
 * returned InteractionResult, the level's entity list and the lasso's first tooltip line. Both
 * tests call Host.boot() before using Host.player or Host.level. The first test follows a named
 * cow from capture, through release onto a block, to a second capture; the second covers a mob
 * riding another and a stored tag with no entity id.
 */
package net.bralevo.kstorage.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.bralevo.kstorage.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

class LassoTest {
    /**
     * Returns only the first line the item appends for this stack; get(0) throws if none is added,
     * so each caller expects the item to write at least one line.
     */
    private static String tooltip(ItemStack lasso) {
        List<Component> lines = new ArrayList<>();
        lasso.m_41720_().m_7373_(lasso, Host.level, lines, TooltipFlag.NORMAL);
        return lines.get(0).getString();
    }

    @Test
    void lassoCapturesOneMobAndReleasesItOnABlock() {
        Host.boot();
        ItemStack lasso = new ItemStack(ModItems.GOLDEN_LASSO.get());
        Host.player.m_150109_().m_6836_(0, lasso);
        LivingEntity spotty = EntityType.COW.create(Host.level);
        spotty.m_6593_(Component.m_237113_("Spotty"));
        LivingEntity pig = EntityType.PIG.create(Host.level);
        ServerPlayer other = new ServerPlayer(Host.level);
        for (Entity e : List.of(spotty, pig, other)) Host.level.m_7967_(e);

        // This is tried while the lasso is still empty, so the PASS shows that a player target is
        // refused, not that the lasso is full.
        assertEquals(InteractionResult.PASS, Host.player.interactOn(other, InteractionHand.MAIN_HAND));
        assertEquals(InteractionResult.CONSUME, Host.player.interactOn(spotty, InteractionHand.MAIN_HAND));
        assertFalse(Host.level.getEntities().contains(spotty));
        assertEquals("Holds: Spotty", tooltip(lasso));
        assertTrue(lasso.m_41720_().m_5812_(lasso));
        // With the cow held, the pig is refused, and both it and the other player stay in the
        // level.
        assertEquals(InteractionResult.PASS, Host.player.interactOn(pig, InteractionHand.MAIN_HAND));
        assertTrue(Host.level.getEntities().containsAll(List.of(pig, other)));

        BlockPos ground = new BlockPos(2, 63, 2);
        Host.level.m_7731_(ground, Blocks.f_50069_.m_49966_(), 3);
        assertEquals(InteractionResult.CONSUME, Host.player.useItemOn(ground, new Vec3(2.25, 64, 2.75)));
        Entity released = Host.level.getEntities().get(Host.level.getEntities().size() - 1);
        assertEquals("minecraft:cow Spotty", EntityType.getKey(released.getType()) + " " + released.m_7770_().getString());
        // The expected point is the clicked hit position raised by 0.1 in y.
        assertEquals(0, released.m_20275_(2.25, 64.1, 2.75), 1e-9);
        assertEquals("Empty", tooltip(lasso));
        assertFalse(lasso.m_41720_().m_5812_(lasso));

        // Once emptied, the lasso takes the pig it refused earlier.
        Host.player.interactOn(pig, InteractionHand.MAIN_HAND);
        assertEquals("Holds: Pig", tooltip(lasso));
    }

    @Test
    void ridingMobIsNotTakenAndAnIdlessTagStillShowsATooltip() {
        Host.boot();
        ItemStack lasso = new ItemStack(ModItems.GOLDEN_LASSO.get());
        Host.player.m_150109_().m_6836_(0, lasso);
        LivingEntity cow = EntityType.COW.create(Host.level);
        LivingEntity rider = EntityType.PIG.create(Host.level);
        rider.startRiding(cow);
        Host.level.m_7967_(cow);
        Host.level.m_7967_(rider);

        assertEquals(InteractionResult.PASS, Host.player.interactOn(rider, InteractionHand.MAIN_HAND));
        assertTrue(Host.level.getEntities().contains(rider));
        assertEquals("Empty", tooltip(lasso));

        // An empty compound under StoredEntity still gives a tooltip line, just with no name after
        // the prefix.
        lasso.m_41784_().m_128365_("StoredEntity", new CompoundTag());
        assertEquals("Holds: ", tooltip(lasso));
    }
}
