// Stand-in for Minecraft's BlockState: air, or a solid full block.
package net.minecraft.world.level.block.state;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    public static final BlockState AIR = new BlockState(false);
    public static final BlockState SOLID = new BlockState(true);
    private final boolean solid;

    private BlockState(boolean solid) { this.solid = solid; }
    public boolean m_60795_() { return !solid; }
    public VoxelShape m_60812_(Level level, BlockPos pos) { return new VoxelShape(solid ? List.of(new AABB(0, 0, 0, 1, 1, 1)) : List.of()); }
}
