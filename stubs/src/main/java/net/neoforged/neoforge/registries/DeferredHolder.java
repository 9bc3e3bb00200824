// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
  protected final ResourceKey<R> key;
  protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
  public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation valueName) {
    return new DeferredHolder<>(ResourceKey.create(registryKey, valueName));
  }
  /**
   * The registry is looked up on every call here, whereas NeoForge binds the holder once and
   * reuses it.
   */
  public T get() {
    return (T) Objects.requireNonNull(BuiltInRegistries.REGISTRY.get(key.registry()).get(key.location()), "Unbound " + key);
  }
  public R value() { return get(); }
  public ResourceLocation getId() { return key.location(); }
}
