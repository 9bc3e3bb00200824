// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {
  private final String name;
  private final T firstValue;
  protected Property(String name, T firstValue) { this.name = name; this.firstValue = firstValue; }
  public T firstValue() { return firstValue; }
  public String toString() { return name; }
}
