// Stand-in for Registrate.
package com.tterrag.registrate.builders;

import com.tterrag.registrate.util.entry.*;
import com.tterrag.registrate.util.nullness.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.registries.*;

public class ItemBuilder<T extends Item> {
  private final DeferredRegister.Items items;
  private final String name;
  private final NonNullFunction<Item.Properties, T> factory;
  public ItemBuilder(DeferredRegister.Items items, String name, NonNullFunction<Item.Properties, T> factory) {
    this.items = items;
    this.name = name;
    this.factory = factory;
  }
  /**
   * The factory always gets new default Properties, which Registrate's builder could adjust first.
   */
  public ItemEntry<T> register() { return new ItemEntry<>(items.register(name, () -> factory.apply(new Item.Properties()))); }
}
