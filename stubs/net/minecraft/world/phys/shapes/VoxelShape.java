// Stand-in for Minecraft's VoxelShape (no registry serves Minecraft): a list of boxes.
package net.minecraft.world.phys.shapes;

import java.util.List;

public class VoxelShape {
    public final List<double[]> boxes;

    VoxelShape(List<double[]> boxes) { this.boxes = boxes; }
}
