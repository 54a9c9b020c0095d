// Stand-in for Forge's IEventBus (no registry serves Forge).
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** Registers the @SubscribeEvent methods of an object, or the static ones of a Class. */
    void register(Object target);

    /** Returns true if the event was cancelled. */
    boolean post(Event event);
}
