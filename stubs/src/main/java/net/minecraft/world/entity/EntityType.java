// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.tags.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;

public final class EntityType<T extends Entity> {
  public static final EntityType<Player> PLAYER = new EntityType<>(1.62F);
  public static final EntityType<LivingEntity> ZOMBIE = new EntityType<>(1.74F);
  public static final EntityType<LivingEntity> COW = new EntityType<>(1.3F);
  public static final EntityType<EnderMan> ENDERMAN = new EntityType<>(2.55F);
  public static final EntityType<SmallFireball> SMALL_FIREBALL = new EntityType<>(0.0F);
  public static final EntityType<ItemEntity> ITEM = new EntityType<>(0.2125F);
  final float eyeHeight;
  /**
   * Holds only an eye height, unlike Minecraft, whose types also hold a factory, size and
   * category.
   */
  private EntityType(float eyeHeight) { this.eyeHeight = eyeHeight; }
  public boolean is(TagKey<EntityType<?>> tag) { return tag.contains(this); }
}
