// Stand-in for Minecraft's BlockHitResult (no registry serves Minecraft).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult {
    public final Vec3 location;
    public final BlockPos pos;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) {
        this.location = location;
        this.pos = pos;
    }
}
