// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
  private final Inventory inventory = new Inventory();
  private final Abilities abilities = new Abilities();
  public Player(Level level) { super(EntityType.PLAYER, level); }
  public Inventory getInventory() { return inventory; }
  public Abilities getAbilities() { return abilities; }
  /**
   * Read from instabuild here; Minecraft asks the player's game mode.
   */
  public boolean isCreative() { return abilities.instabuild; }
  public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
    ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
    level().addFreshEntity(item);
    return item;
  }
}
