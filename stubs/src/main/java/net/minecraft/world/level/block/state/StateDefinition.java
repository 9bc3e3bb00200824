// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.*;

public final class StateDefinition<O, S> {
  public static class Builder<O, S> {
    public final Map<Property<?>, Comparable<?>> values = new HashMap<>();
    public Builder<O, S> add(Property<?>... properties) {
      // A repeated property just overwrites its entry here, whereas Minecraft throws on a
      // duplicate property name.
      for (Property<?> property : properties) values.put(property, property.firstValue());
      return this;
    }
  }
}
