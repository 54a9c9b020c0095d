/*
 * Sent from the client to ask the server to take up to one stack of a single item out of the runes
 * held by the pedestal under an orb. The item goes either into the player's inventory or onto the
 * carried cursor stack. Encoding writes itemId, amount, orbPos and toInventory, and the buffer
 * constructor reads them back in that same order. On the server, handle checks the player's open
 * OrbMenu and both block entities, then drains the pedestal's first four slots until the request
 * is met. It then syncs the pedestal and replies with a PacketSyncOrbContents built from the orb's
 * aggregated contents.
 */
package net.bralevo.kstorage.network.packets;

import java.util.function.Supplier;

import net.bralevo.kstorage.block.entity.OrbBlockEntity;
import net.bralevo.kstorage.block.entity.PedestalBlockEntity;
import net.bralevo.kstorage.item.custom.RuneItem;
import net.bralevo.kstorage.network.NetworkHandler;
import net.bralevo.kstorage.screen.OrbMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkEvent;

public class PacketWithdrawItem {

    public ResourceLocation itemId;
    public int amount;
    public BlockPos orbPos;
    public boolean toInventory;

    public PacketWithdrawItem(ResourceLocation itemId, int amount, BlockPos orbPos, boolean toInventory) {
        this.itemId = itemId;
        this.amount = amount;
        this.orbPos = orbPos;
        this.toInventory = toInventory;
    }

    public PacketWithdrawItem(FriendlyByteBuf buf) {
    this.itemId = buf.m_130281_();
    this.amount = buf.readInt();
    this.orbPos = buf.m_130135_();
    this.toInventory = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130085_(itemId);
        buf.writeInt(amount);
        buf.m_130064_(orbPos);
        buf.writeBoolean(toInventory);
    }

    public static void handle(PacketWithdrawItem msg, Supplier<NetworkEvent.Context> ctx) {

        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {

            ServerPlayer player = context.getSender();
            if (player == null) return;
            // A request is honoured only when the sender's open container is an OrbMenu that
            // passes its own m_6875_ check and is bound to the orb at msg.orbPos, so positions the
            // player is not viewing are ignored.
            if (!(player.f_36096_ instanceof OrbMenu orbMenu)) return;
            if (!orbMenu.m_6875_(player)) return;
            if (!orbMenu.blockEntity.m_58899_().equals(msg.orbPos)) return;
            Level level = player.m_9236_();

            BlockEntity blockEntity = level.m_7702_(msg.orbPos);
            if (!(blockEntity instanceof OrbBlockEntity orb)) return;

            // The runes are read from the PedestalBlockEntity at orbPos.m_7495_(); if no pedestal
            // is there, nothing is withdrawn and no sync is sent.
            BlockEntity pedestalEntity = level.m_7702_(msg.orbPos.m_7495_());
            if (!(pedestalEntity instanceof PedestalBlockEntity pedestal)) return;

            Item item = BuiltInRegistries.f_257033_.m_7745_(msg.itemId);
            if (item == Items.f_41852_) return;

            ItemStack stack = new ItemStack(item);
            ItemStackHandler pedestalHandler = pedestal.getItemHandler();

            // The request is capped to one stack of the item: asking for 100 of an item whose max
            // stack size is 64 gives 64, while asking for 10 stays 10.
            int requestSize = Math.min(msg.amount, item.getMaxStackSize(stack));

            // Slots 0 to 3 are scanned in order and each RuneItem gives what it can, with
            // requestSize shrinking after every extraction so later runes only cover the
            // remainder. For example, 64 requested and 40 taken from slot 0 leaves 24 for slot 1.
            for (int i = 0; i < 4 && requestSize > 0; i++) {
                ItemStack runeStack = pedestalHandler.getStackInSlot(i);
                if (runeStack.m_41720_() instanceof RuneItem rune) {

                    ItemStack extracted = rune.extractItem(runeStack, stack, requestSize);

                    if (extracted.m_41619_()) {
                        continue;
                    }

                    requestSize -= extracted.m_41613_();

                    if (msg.toInventory) {

                        // If the inventory call returns false, the stack is passed to
                        // player.m_36176_ instead, so extracted items are handed on somewhere
                        // rather than discarded.
                        if (!player.m_150109_().m_36054_(extracted)) {
                            player.m_36176_(extracted, false);
                        }
                    }
                    else {

                        // Without toInventory the item targets the menu's carried stack: it is
                        // taken whole when the cursor is empty, merged up to the carried stack's
                        // max size when m_150942_ matches the two stacks, and sent down the
                        // inventory path in any other case.
                        ItemStack carried = player.f_36096_.m_142621_();

                        // On a later rune in the same loop the cursor already holds the earlier
                        // extraction, so the merge branch below tops it up.
                        if (carried.m_41619_()) {

                            player.f_36096_.m_142503_(extracted);
                        }

                        else if (ItemStack.m_150942_(carried, extracted)) {

                            // Example: carrying 50 of a 64-stack item and extracting 20 moves 14
                            // onto the cursor and leaves 6 for the inventory.
                            int spaceLeft = carried.m_41741_() - carried.m_41613_();
                            int toTransfer = Math.min(spaceLeft, extracted.m_41613_());

                        carried.m_41769_(toTransfer);
                        extracted.m_41774_(toTransfer);

                            if (!extracted.m_41619_()) {
                                if (!player.m_150109_().m_36054_(extracted)) {
                                    player.m_36176_(extracted, false);
                                }
                            }
                        }

                        else {

                            if (!player.m_150109_().m_36054_(extracted)) {
                                player.m_36176_(extracted, false);
                            }
                        }

                        player.f_36096_.m_38946_();

                    }
                }
            }
            // The pedestal sync and the contents reply run even when nothing was extracted, so any
            // request that passed the checks leaves the client with the orb's current totals.
            pedestal.syncChanges();
            NetworkHandler.sendToPlayer(new PacketSyncOrbContents(orb.getAggregatedContents()), player);
        });
        // The packet is marked handled right after the work is queued, not after that work runs.
        context.setPacketHandled(true);
    }
}
