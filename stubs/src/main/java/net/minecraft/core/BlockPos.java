// Stand-in for Minecraft.
package net.minecraft.core;

public class BlockPos {
  protected int x, y, z;
  public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
  public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
  public int getX() { return x; }
  public int getY() { return y; }
  public int getZ() { return z; }
  /**
   * Always a new object, even for a zero offset, where Minecraft returns this.
   */
  public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
  public BlockPos relative(Direction direction) { return offset(direction.stepX, direction.stepY, direction.stepZ); }
  public BlockPos above() { return offset(0, 1, 0); }
  public BlockPos below() { return offset(0, -1, 0); }
  public BlockPos immutable() { return offset(0, 0, 0); }
  public MutableBlockPos mutable() { return new MutableBlockPos(x, y, z); }
  public boolean equals(Object o) { return o instanceof BlockPos other && x == other.x && y == other.y && z == other.z; }
  public int hashCode() { return (y + z * 31) * 31 + x; }
  public static class MutableBlockPos extends BlockPos {
    public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
    public MutableBlockPos move(int dx, int dy, int dz) { x += dx; y += dy; z += dz; return this; }
  }
}
