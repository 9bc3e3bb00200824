// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Items {
  public static final Item AIR = register("air");
  public static final Item GLASS_BOTTLE = register("glass_bottle");
  public static final Item EXPERIENCE_BOTTLE = register("experience_bottle");
  private static Item register(String name) {
    // A plain Item for each, unlike Minecraft's own air and bottle item classes.
    return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
  }
}
