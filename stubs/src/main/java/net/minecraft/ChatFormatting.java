// Stand-in for Minecraft.
package net.minecraft;

public enum ChatFormatting {
  /**
   * Only six colours.
   */
  WHITE, GRAY, DARK_GRAY, BLUE, GREEN, GOLD
}
