// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class AttributeMap {
  private final Map<Holder<Attribute>, Map<ResourceLocation, AttributeModifier>> modifiers = new HashMap<>();
  public void addTransientAttributeModifiers(Multimap<Holder<Attribute>, AttributeModifier> map) {
    map.forEach((attribute, modifier) -> modifiers.computeIfAbsent(attribute, key -> new HashMap<>()).put(modifier.id(), modifier));
  }
  public void removeAttributeModifiers(Multimap<Holder<Attribute>, AttributeModifier> map) {
    map.forEach((attribute, modifier) -> modifiers.getOrDefault(attribute, new HashMap<>()).remove(modifier.id()));
  }
  /**
   * Default plus a plain sum of amounts, without Minecraft's multiply operations or clamping to
   * the attribute's range.
   */
  public double getValue(Holder<Attribute> attribute) {
    return attribute.value().getDefaultValue()
        + modifiers.getOrDefault(attribute, Map.of()).values().stream().mapToDouble(AttributeModifier::amount).sum();
  }
}
