// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
  private final List<E> list;
  protected NonNullList(List<E> list) { this.list = list; }
  public static <E> NonNullList<E> withSize(int size, E defaultValue) {
    Object[] values = new Object[size];
    Arrays.fill(values, defaultValue);
    return new NonNullList<>((List<E>) Arrays.asList(values));
  }
  public E get(int index) { return list.get(index); }
  /**
   * Accepts null, which Minecraft's NonNullList rejects.
   */
  public E set(int index, E value) { return list.set(index, value); }
  public int size() { return list.size(); }
}
