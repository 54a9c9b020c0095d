// Stand-in for Minecraft's EntityType (no registry serves Minecraft): an id and a factory.
package net.minecraft.world.entity;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<LivingEntity> PIG = register("pig", LivingEntity::new);
    public static final EntityType<LivingEntity> COW = register("cow", LivingEntity::new);
    public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new);
    public static final EntityType<Player> PLAYER = register("player", null);

    private final EntityFactory<T> factory;

    private EntityType(EntityFactory<T> factory) { this.factory = factory; }

    private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory) {
        return BuiltInRegistries.ENTITY_TYPE.register(new ResourceLocation(name), new EntityType<>(factory));
    }

    public static ResourceLocation getKey(EntityType<?> type) { return BuiltInRegistries.ENTITY_TYPE.m_7981_(type); }

    /**
     * PLAYER has no factory here, so this throws; in Minecraft its factory makes nothing and
     * create returns null.
     */
    public T create(Level level) { return factory.create(this, level); }

    /**
     * Minecraft also logs a warning when it skips an entity.
     */
    public static Optional<Entity> m_20642_(CompoundTag tag, Level level) {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.m_7745_(new ResourceLocation(tag.m_128461_("id")));
        if (type == null || type.factory == null) return Optional.empty();
        Entity entity = type.create(level);
        entity.load(tag);
        return Optional.of(entity);
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
