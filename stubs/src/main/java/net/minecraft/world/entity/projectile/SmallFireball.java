// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class SmallFireball extends Fireball {
  public SmallFireball(EntityType<? extends SmallFireball> type, Level level) { super(type, level); }
}
