package net.bralevo.kstorage.events;

import net.bralevo.kstorage.item.custom.LassoItem;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ModEvents
{
    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_) return; // skip client side

        ItemStack stack = event.getItemStack();
        if (!(stack.m_41720_() instanceof LassoItem)) return; // not our lasso


        // Non-living targets return without cancelling, so their normal interaction still runs.
        if (event.getTarget() instanceof LivingEntity target)
        {
            if (LassoItem.hasEntity(stack)) return; //lasso already holds mob
            if (target instanceof Player) return;//can't capture players

            CompoundTag entityNBT = new CompoundTag();
            // The entity is saved before it is discarded. Reversing the order would store a
            // removed entity.
            if (!target.m_20223_(entityNBT)) return; //save entity into CompoundTag; a riding mob saves nothing and stays

            stack.m_41784_().m_128365_("StoredEntity", entityNBT); //write entityNBT into Lasso ItemStack

            target.m_146870_(); //discard entity

            // Cancelling stops the target's own interaction from also running after the capture.
            event.setCancellationResult(InteractionResult.CONSUME);
            event.setCanceled(true);
        }
    }
}
