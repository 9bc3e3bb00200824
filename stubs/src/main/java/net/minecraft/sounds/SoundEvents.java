// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.core.*;

public class SoundEvents {
  public static final SoundEvent BOTTLE_FILL_DRAGONBREATH = new SoundEvent();
  public static final Holder<SoundEvent> ARMOR_EQUIP_GENERIC = Holder.direct(new SoundEvent());
}
