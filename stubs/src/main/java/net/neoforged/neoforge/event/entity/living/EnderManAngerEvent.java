// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.bus.api.*;

public class EnderManAngerEvent extends Event implements ICancellableEvent {
  private final Player player;
  /**
   * The enderman is dropped, unlike NeoForge, where the event keeps it and returns it from
   * getEntity.
   */
  public EnderManAngerEvent(EnderMan enderman, Player player) { this.player = player; }
  public Player getPlayer() { return player; }
}
