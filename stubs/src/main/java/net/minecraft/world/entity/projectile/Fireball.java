// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class Fireball extends Projectile {
  protected Fireball(EntityType<? extends Fireball> type, Level level) { super(type, level); }
}
