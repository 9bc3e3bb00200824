// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> {
  protected DeferredItem(ResourceKey<Item> key) { super(key); }
  public static <T extends Item> DeferredItem<T> createItem(ResourceLocation key) { return new DeferredItem<>(ResourceKey.create(Registries.ITEM, key)); }
}
