// Stand-in for Minecraft.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
  private final BlockPos blockPos;
  /**
   * Only blockPos is kept; location, direction and inside are dropped, unlike Minecraft, which
   * stores them for getLocation, getDirection and isInside.
   */
  public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) { this.blockPos = blockPos; }
  public BlockPos getBlockPos() { return blockPos; }
}
