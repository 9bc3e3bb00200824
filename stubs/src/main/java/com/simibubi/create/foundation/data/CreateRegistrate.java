// Stand-in for Create.
package com.simibubi.create.foundation.data;

import com.tterrag.registrate.builders.*;
import com.tterrag.registrate.util.nullness.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.registries.*;

public class CreateRegistrate {
  /**
   * Only items can register here; Create's registrate also builds blocks and block entities.
   */
  private final DeferredRegister.Items items;
  protected CreateRegistrate(String modid) { this.items = DeferredRegister.createItems(modid); }
  public static CreateRegistrate create(String modid) { return new CreateRegistrate(modid); }
  public <T extends Item> ItemBuilder<T> item(String name, NonNullFunction<Item.Properties, T> factory) { return new ItemBuilder<>(items, name, factory); }
  public CreateRegistrate registerEventListeners(IEventBus bus) { items.register(bus); return this; }
}
