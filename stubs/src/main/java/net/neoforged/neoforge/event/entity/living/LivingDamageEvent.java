// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public abstract class LivingDamageEvent extends Event {
  private final LivingEntity entity;
  private final DamageSource source;
  protected LivingDamageEvent(LivingEntity entity, DamageSource source) { this.entity = entity; this.source = source; }
  public LivingEntity getEntity() { return entity; }
  public DamageSource getSource() { return source; }
  public static class Pre extends LivingDamageEvent {
    /**
     * Pre holds only entity and source, so no damage amount can be read or changed, unlike
     * NeoForge's Pre.
     */
    public Pre(LivingEntity entity, DamageSource source) { super(entity, source); }
  }
}
