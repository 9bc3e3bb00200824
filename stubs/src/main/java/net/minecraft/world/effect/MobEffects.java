// Stand-in for Minecraft.
package net.minecraft.world.effect;

import net.minecraft.core.*;

public final class MobEffects {
  /**
   * A direct holder, unlike Minecraft's registered reference holder.
   */
  public static final Holder<MobEffect> FIRE_RESISTANCE = Holder.direct(new MobEffect());
}
