// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.tags.*;

public class DamageSource {
  private final Holder<DamageType> type;
  public DamageSource(Holder<DamageType> type) { this.type = type; }
  public boolean is(TagKey<DamageType> tag) { return tag.contains(type.value()); }
}
