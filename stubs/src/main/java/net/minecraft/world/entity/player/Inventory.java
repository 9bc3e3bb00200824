// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.item.*;

public class Inventory {
  public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
  /**
   * Never merges into matching stacks, unlike Minecraft.
   */
  public boolean add(ItemStack stack) {
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).isEmpty()) {
        items.set(i, stack);
        return true;
      }
    }
    return false;
  }
}
