// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.*;

public class ArmorItem extends Item {
  private final Holder<ArmorMaterial> material;
  private final ArmorItem.Type type;
  public ArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties properties) { super(properties); this.material = material; this.type = type; }
  public Holder<ArmorMaterial> getMaterial() { return material; }
  public ArmorItem.Type getType() { return type; }
  public enum Type {
    /**
     * Only HELMET here; Minecraft also has chestplate, leggings and boots.
     */
    HELMET
  }
}
