// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

public final class IntegerProperty extends Property<Integer> {
  private IntegerProperty(String name, int min) { super(name, min); }
  /**
   * The max argument is ignored and no range is checked, unlike Minecraft, which allows only min
   * to max and rejects a negative min or a max not above min.
   */
  public static IntegerProperty create(String name, int min, int max) { return new IntegerProperty(name, min); }
}
