// Stand-in for Minecraft.
package net.minecraft.tags;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
  /**
   * Members live in this static map; Minecraft binds tags through its registries.
   */
  private static final Map<TagKey<?>, Set<Object>> MEMBERS = new ConcurrentHashMap<>();
  public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }
  @SafeVarargs
  public final TagKey<T> add(T... values) {
    MEMBERS.computeIfAbsent(this, key -> ConcurrentHashMap.newKeySet()).addAll(List.of(values));
    return this;
  }
  public boolean contains(Object value) { return MEMBERS.getOrDefault(this, Set.of()).contains(value); }
}
