package net.bralevo.kstorage.screen;

import net.bralevo.kstorage.block.entity.OrbBlockEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The orb's 45 deposit slots (menu slots 0 to 44) lie under OrbScreen's 9x5 grid, so a click on a
 * cell without an entry reaches the slot below it. The player's inventory is slots 45 to 80.
 */
public class OrbMenu extends AbstractContainerMenu {
    public final OrbBlockEntity blockEntity;

    public OrbMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        this(pContainerId, inv, (OrbBlockEntity) inv.f_35978_.m_9236_().m_7702_(extraData.m_130135_()), new SimpleContainerData(45));
    }

    public OrbMenu(int pContainerId, Inventory inv, OrbBlockEntity entity, ContainerData data) {
        super(ModMenuTypes.ORB_MENU.get(), pContainerId);
        this.blockEntity = entity;

        for (int i = 0; i < 45; i++) {
            this.m_38897_(new SlotItemHandler(entity.getItemHandler(), i, 8 + 18 * (i % 9), 8 + 18 * (i / 9)));
        }
        // Inventory rows from (8, 120), hotbar at (8, 178)
        for (int i = 0; i < 36; i++) {
            this.m_38897_(new Slot(inv, i, 8 + (i % 9) * 18, i < 9 ? 178 : 120 + (i / 9 - 1) * 18));
        }
        m_38884_(data);
    }

    /**
     * Inventory slots move into the deposit slots, deposit slots back into the inventory.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot sourceSlot = this.f_38839_.get(index);
        ItemStack sourceStack = sourceSlot.m_7993_();
        ItemStack copy = sourceStack.m_41777_();
        if (sourceStack.m_41619_() || !m_38903_(sourceStack, index < 45 ? 45 : 0, index < 45 ? 81 : 45, false)) {
            return ItemStack.f_41583_;
        }
        sourceSlot.m_5852_(sourceStack.m_41619_() ? ItemStack.f_41583_ : sourceStack);
        sourceSlot.m_142406_(player, sourceStack);
        return copy;
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(ContainerLevelAccess.m_39289_(player.m_9236_(), blockEntity.m_58899_()), player, blockEntity.m_58900_().m_60734_());
    }
}
