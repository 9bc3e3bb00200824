// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;

public class Attributes {
  /**
   * Unlike Minecraft, these have no clamped range.
   */
  public static final Holder<Attribute> ARMOR = Holder.direct(new Attribute("armor", 0.0));
  public static final Holder<Attribute> ARMOR_TOUGHNESS = Holder.direct(new Attribute("armor_toughness", 0.0));
  public static final Holder<Attribute> KNOCKBACK_RESISTANCE = Holder.direct(new Attribute("knockback_resistance", 0.0));
}
