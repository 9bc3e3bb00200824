// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;

public final class DamageTypeTags {
  /**
   * These have no members, so DamageSource.is is false for them.
   */
  public static final TagKey<DamageType> BYPASSES_ARMOR = create("bypasses_armor");
  public static final TagKey<DamageType> NO_IMPACT = create("no_impact");
  private static TagKey<DamageType> create(String name) { return TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name)); }
}
