// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public class LivingEntity extends Entity {
  private final AttributeMap attributes = new AttributeMap();
  private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
  private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
  public LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
  public AttributeMap getAttributes() { return attributes; }
  public boolean addEffect(MobEffectInstance effect) { effects.put(effect.getEffect(), effect); return true; }
  public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
  public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
  public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
  public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
  /**
   * Here hurt only posts LivingDamageEvent.Pre and returns true, taking no health, unlike
   * Minecraft, which applies the damage and can return false.
   */
  public boolean hurt(DamageSource source, float amount) { NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source)); return true; }
}
