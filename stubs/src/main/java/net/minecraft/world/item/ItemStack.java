// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.function.*;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public final class ItemStack {
  public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
  private final Item item;
  private int count, damage;
  public ItemStack(ItemLike item) { this(item, 1); }
  public ItemStack(ItemLike item, int count) { this.item = item.asItem(); this.count = count; }
  public boolean isEmpty() { return item == Items.AIR || count <= 0; }
  public Item getItem() { return isEmpty() ? Items.AIR : item; }
  public boolean is(Item item) { return getItem() == item; }
  public void shrink(int amount) { count -= amount; }
  public int getDamageValue() { return damage; }
  public int getMaxDamage() { return item.maxDamage; }
  public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
    // The break callback is empty here, whereas Minecraft tells the entity that its equipped item
    // broke.
    if (entity.level() instanceof ServerLevel level) hurtAndBreak(amount, level, entity, broken -> {});
  }
  public void hurtAndBreak(int amount, ServerLevel level, LivingEntity entity, Consumer<Item> onBreak) {
    if (getMaxDamage() > 0 && !(entity instanceof Player player && player.isCreative())) {
      // Added as is, without Minecraft's Unbreaking reduction.
      damage += amount;
      if (damage >= getMaxDamage()) {
        Item broken = getItem();
        shrink(1);
        onBreak.accept(broken);
      }
    }
  }
}
