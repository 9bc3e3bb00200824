// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
  final int maxDamage;
  public Item(Item.Properties properties) { this.maxDamage = properties.maxDamage; }
  public Item asItem() { return this; }
  public String getDescriptionId() { ResourceLocation id = BuiltInRegistries.ITEM.getKey(this); return "item." + id.getNamespace() + "." + id.getPath(); }
  public static class Properties {
    int maxDamage;
    /**
     * Only stores the value; Minecraft's durability also limits the stack size to one.
     */
    public Properties durability(int maxDamage) { this.maxDamage = maxDamage; return this; }
  }
}
