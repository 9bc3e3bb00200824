// Stand-in for NeoForge.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;
import net.neoforged.fml.config.*;

public class ModConfigSpec implements IConfigSpec {
  private final List<ConfigValue<?>> values;
  private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
  public void loadDefaults() { values.forEach(value -> value.loaded = true); }
  public static class Builder {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    /**
     * Path, min and max are ignored and nothing is checked, unlike NeoForge, which files the value
     * under the path and resets an out-of-range loaded value to the default.
     */
    public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(new IntValue(defaultValue)); }
    public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(new DoubleValue(defaultValue)); }
    public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) { return add(new EnumValue<>(defaultValue)); }
    public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
        Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
      return add(new ConfigValue<>(defaultValue));
    }
    private <V extends ConfigValue<?>> V add(V value) { values.add(value); return value; }
    public ModConfigSpec build() { return new ModConfigSpec(values); }
  }
  public static class ConfigValue<T> implements Supplier<T> {
    private T value;
    private boolean loaded;
    ConfigValue(T defaultValue) { this.value = defaultValue; }
    public T get() {
      if (!loaded) throw new IllegalStateException("Config not loaded");
      return value;
    }
    public void set(T value) { this.value = value; }
  }
  public static class IntValue extends ConfigValue<Integer> {
    IntValue(int defaultValue) { super(defaultValue); }
  }
  public static class DoubleValue extends ConfigValue<Double> {
    DoubleValue(double defaultValue) { super(defaultValue); }
  }
  public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
    EnumValue(T defaultValue) { super(defaultValue); }
  }
}
