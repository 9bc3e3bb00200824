// Stand-in for Registrate.
package com.tterrag.registrate.util.entry;

import java.util.function.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.registries.*;

/**
 * Lacks Registrate's asStack and isIn helpers.
 */
public class ItemEntry<T extends Item> implements Supplier<T> {
  private final DeferredHolder<Item, T> holder;
  public ItemEntry(DeferredHolder<Item, T> holder) { this.holder = holder; }
  public T get() { return holder.get(); }
}
