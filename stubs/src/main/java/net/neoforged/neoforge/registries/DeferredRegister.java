// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
  private final ResourceKey<? extends Registry<T>> registryKey;
  private final String namespace;
  private final Map<DeferredHolder<T, ?>, Supplier<? extends T>> entries = new LinkedHashMap<>();
  protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) { this.registryKey = registryKey; this.namespace = namespace; }
  public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) { return new DeferredRegister<>(key, namespace); }
  public static Items createItems(String modid) { return new Items(modid); }
  /**
   * A repeated name becomes a second entry, and calls after the event are still accepted, unlike
   * NeoForge, which throws on a duplicate name or a late registration.
   */
  public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> sup) {
    DeferredHolder<T, I> holder = createHolder(registryKey, ResourceLocation.fromNamespaceAndPath(namespace, name));
    entries.put(holder, sup);
    return holder;
  }
  protected <I extends T> DeferredHolder<T, I> createHolder(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation key) {
    return DeferredHolder.create(registryKey, key);
  }
  public void register(IEventBus bus) { bus.addListener(this::addEntries); }
  private void addEntries(RegisterEvent event) { entries.forEach((holder, sup) -> event.register(registryKey, holder.getId(), sup::get)); }
  public static class Items extends DeferredRegister<Item> {
    protected Items(String namespace) { super(Registries.ITEM, namespace); }
    public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> sup) { return (DeferredItem<I>) super.register(name, sup); }
    protected <I extends Item> DeferredHolder<Item, I> createHolder(ResourceKey<? extends Registry<Item>> registryKey, ResourceLocation key) {
      return DeferredItem.createItem(key);
    }
  }
}
