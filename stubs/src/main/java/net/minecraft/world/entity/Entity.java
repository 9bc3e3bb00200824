// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public abstract class Entity {
  private final EntityType<?> type;
  private final Level level;
  private final UUID uuid = UUID.randomUUID();
  private double x, y, z;
  private int remainingFireTicks;
  public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
  public EntityType<?> getType() { return type; }
  public Level level() { return level; }
  public MinecraftServer getServer() { return level.getServer(); }
  public UUID getUUID() { return uuid; }
  public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
  public double getX() { return x; }
  public double getY() { return y; }
  public double getZ() { return z; }
  public double getEyeY() { return y + type.eyeHeight; }
  public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
  public int getRemainingFireTicks() { return remainingFireTicks; }
  public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }
  public boolean isOnFire() { return remainingFireTicks > 0; }
  /**
   * Only the block at the feet position is checked here, whereas Minecraft tests lava fluid across
   * the whole bounding box.
   */
  public boolean isInLava() { return level.getBlockState(blockPosition()).is(Blocks.LAVA); }
}
