// Stand-in for Minecraft's CollisionContext (no registry serves Minecraft).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {}
