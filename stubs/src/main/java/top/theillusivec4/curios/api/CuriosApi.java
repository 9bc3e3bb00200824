// Stand-in for Curios.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import top.theillusivec4.curios.api.type.capability.*;
import top.theillusivec4.curios.api.type.inventory.*;

public final class CuriosApi {
  private static final Map<Item, ICurioItem> CURIOS = new HashMap<>();
  private static final Map<LivingEntity, HeadSlot> INVENTORIES = new WeakHashMap<>();
  public static void registerCurio(Item item, ICurioItem icurio) { CURIOS.put(item, icurio); }
  public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity livingEntity) {
    // Every entity gets a present inventory with a single visible head slot, unlike Curios, where
    // only entities with its capability get one and slots follow the configuration.
    return Optional.of(INVENTORIES.computeIfAbsent(livingEntity, HeadSlot::new));
  }
  public static void broadcastCurioBreakEvent(SlotContext slotContext) {}
  private static final class HeadSlot implements ICuriosItemHandler, ICurioStacksHandler, IDynamicStackHandler {
    private final LivingEntity entity;
    private final NonNullList<ItemStack> stacks = NonNullList.withSize(1, ItemStack.EMPTY);
    private final NonNullList<Boolean> renders = NonNullList.withSize(1, true);
    private HeadSlot(LivingEntity entity) { this.entity = entity; }
    public Optional<ICurioStacksHandler> getStacksHandler(String identifier) { return "head".equals(identifier) ? Optional.of(this) : Optional.empty(); }
    public IDynamicStackHandler getStacks() { return this; }
    public NonNullList<Boolean> getRenders() { return renders; }
    public int getSlots() { return stacks.size(); }
    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
    /**
     * Equip hooks fire right here when the slot is set, unlike Curios, which fires them when its
     * tick finds the slot changed.
     */
    public void setStackInSlot(int slot, ItemStack stack) {
      ItemStack prevStack = stacks.set(slot, stack);
      SlotContext context = new SlotContext("head", entity, slot, false, renders.get(slot));
      ICurioItem previous = CURIOS.get(prevStack.getItem());
      if (previous != null) previous.onUnequip(context, stack, prevStack);
      ICurioItem next = CURIOS.get(stack.getItem());
      if (next != null) next.onEquip(context, prevStack, stack);
    }
  }
}
