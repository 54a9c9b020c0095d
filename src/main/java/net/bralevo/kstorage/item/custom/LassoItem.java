/*
 * A lasso that carries one entity as a compound stored under the StoredEntity key of its item tag,
 * and releases it when used on a block. hasEntity is the shared check that drives the use handler,
 * the tooltip and the final boolean override. Release happens only on the server. The saved
 * compound is rebuilt into an entity, placed at the clicked point and added to the level, and then
 * the key is removed so the lasso reads as empty again.
 */
package net.bralevo.kstorage.item.custom;

import java.util.List;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class LassoItem extends Item {

    /**
     * The presence of this key alone marks the lasso as holding an entity. Its contents are not
     * inspected by hasEntity.
     */
    public static final String ENTITY_TAG = "StoredEntity";

    public LassoItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * The tag is checked before it is read, so a lasso with no tag returns false instead of
     * dereferencing null.
     */
    public static boolean hasEntity(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128441_(ENTITY_TAG);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // The client returns SUCCESS without acting. The server does the real work, and the
        // ServerLevel cast below relies on this early return.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        ItemStack stack = context.m_43722_();
        if (!hasEntity(stack)) return InteractionResult.PASS;

        CompoundTag entityTag = stack.m_41783_().m_128469_(ENTITY_TAG);
        // Rebuilds the entity from its saved data. If the saved type cannot be created, the
        // Optional is empty, the method returns FAIL and the entity stays stored.
        Optional<Entity> optional = EntityType.m_20642_(entityTag, (ServerLevel) level);
        if (optional.isEmpty()) return InteractionResult.FAIL;
        Entity entity = optional.get();

        Vec3 pos = context.m_43720_();
        // The entity is placed at the exact hit point raised by 0.1 on the vertical axis. Its
        // rotation values are carried over from the rebuilt entity.
        entity.m_7678_(pos.f_82479_, pos.f_82480_ + 0.1, pos.f_82481_, entity.m_146908_(), entity.m_146909_());

        level.m_7967_(entity);
        // The key is removed only after the entity is added, so an earlier FAIL return leaves the
        // entity stored rather than lost.
        stack.m_41749_(ENTITY_TAG);
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        if (!hasEntity(pStack)) {
            pTooltipComponents.add(Component.m_237115_("tooltip.kstorage.goldenlassoempty"));
        } else {
            CompoundTag entityTag = pStack.m_41783_().m_128469_(ENTITY_TAG);
            Component entityName;
            // A CustomName entry is parsed back into a component through the JSON serializer.
            // Otherwise a readable name is derived from the id.
            if (entityTag.m_128441_("CustomName")) {
                entityName = Component.Serializer.m_130701_(entityTag.m_128461_("CustomName"));
            } else {
                // Example: minecraft:iron_golem becomes "iron golem", then "Iron golem". Only the
                // minecraft: prefix is removed, so othermod:fox_spirit becomes "Othermod:fox
                // spirit".
                String raw = entityTag.m_128461_("id").replace("minecraft:", "").replace("_", " ");
                // The empty check keeps substring(0, 1) from throwing when the id entry is missing
                // or empty.
                entityName = Component.m_237113_(raw.isEmpty() ? raw : raw.substring(0, 1).toUpperCase() + raw.substring(1));
            }
            pTooltipComponents.add(Component.m_237110_("tooltip.kstorage.goldenlasso", entityName));
        }
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    /**
     * Returns true exactly when hasEntity does, so this flag follows the same check as the use
     * handler and the tooltip.
     */
    @Override
    public boolean m_5812_(ItemStack pStack) {
        return hasEntity(pStack);
    }
}
