// Stand-in for Ponder: selections, grid positions and vectors.
package net.createmod.ponder.api.scene;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.phys.*;

public class SceneBuildingUtil {
  public SceneBuildingUtil select() { return this; }
  public SceneBuildingUtil grid() { return this; }
  public SceneBuildingUtil vector() { return this; }
  /**
   * Matches any position at height y, without Ponder's scene bounds.
   */
  public Predicate<BlockPos> layer(int y) { return pos -> pos.getY() == y; }
  public Predicate<BlockPos> position(BlockPos pos) { return pos::equals; }
  public BlockPos at(int x, int y, int z) { return new BlockPos(x, y, z); }
  public Vec3 topOf(BlockPos pos) { return new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5); }
  public Vec3 centerOf(BlockPos pos) { return new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5); }
}
