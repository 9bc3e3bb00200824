// Stand-in for Minecraft.
package net.minecraft.core;

import com.google.common.collect.*;
import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> implements Iterable<T> {
  private final ResourceKey<? extends Registry<T>> key;
  private final BiMap<ResourceLocation, T> byId = HashBiMap.create();
  public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
  /**
   * Never frozen, so registration works at any time, unlike Minecraft's registries.
   */
  public static <T> T register(Registry<? super T> registry, ResourceLocation name, T value) { ((Registry<T>) registry).byId.put(name, value); return value; }
  public ResourceKey<? extends Registry<T>> key() { return key; }
  public ResourceLocation getKey(T value) { return byId.inverse().get(value); }
  public T get(ResourceLocation name) { return byId.get(name); }
  public Iterator<T> iterator() { return byId.values().iterator(); }
}
