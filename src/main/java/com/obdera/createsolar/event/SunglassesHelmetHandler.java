/*
 * Protects players who wear the sunglasses helmet, using three event handlers. The tick handler
 * refreshes fire resistance while the player is not burning. While a non-creative wearer burns, it
 * counts burning ticks on the server in BURN_TICKS and wears the helmet down. The fireball handler
 * also damages the helmet when a fireball hits the wearer. The enderman handler stops endermen
 * from getting angry at anyone wearing the helmet.
 */
package com.obdera.createsolar.event;

import com.obdera.createsolar.ModItems;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.entity.living.EnderManAngerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class SunglassesHelmetHandler {

    /**
     * Counts burning ticks per player UUID, on the server only; an entry is dropped whenever the
     * player stops burning or takes the helmet off.
     */
    private static final Map<UUID, Integer> BURN_TICKS = new ConcurrentHashMap<>();
    private static final int TICKS_PER_DAMAGE = 20; // 20 ticks = 1 second

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        
        ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
        // Taking the helmet off clears the counter, so wearing it again starts from zero.
        if (!helmet.is(ModItems.SUNGLASSES.get())) {
            if (!player.level().isClientSide) BURN_TICKS.remove(player.getUUID());
            return;
        }



        boolean isBurning = player.isOnFire() || player.isInLava();

        // The 200-tick effect is re-applied every tick the wearer is not burning. Once burning
        // starts, the effect left over from the last refresh runs down.
        if (!isBurning) {
            player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 200, 0, false, false, true));
        }

        if (isBurning && !player.isCreative() && !player.level().isClientSide) {
            UUID id = player.getUUID();
            // Example: after 20 burning ticks the count reaches 20, the helmet loses 1 durability
            // and the count goes back to 0, so the helmet loses one point per second of burning.
            int ticks = BURN_TICKS.getOrDefault(id, 0) + 1;
            BURN_TICKS.put(id, ticks);

            if (ticks >= TICKS_PER_DAMAGE) {
                helmet.hurtAndBreak(1, player, EquipmentSlot.HEAD);
                BURN_TICKS.put(id, 0);
            }
        } else if (!player.level().isClientSide) {
            BURN_TICKS.remove(player.getUUID());
        }
    }

    @SubscribeEvent
    public static void onFireballImpact(ProjectileImpactEvent event) {
        // Only direct hits on a player count, and the event is not cancelled, so the fireball
        // still does its usual impact.
        if (event.getProjectile() instanceof Fireball ||
            event.getProjectile() instanceof SmallFireball) {
            
            if (event.getRayTraceResult() instanceof EntityHitResult hit) {
                if (hit.getEntity() instanceof Player player) {
                    ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
                    if (!helmet.is(ModItems.SUNGLASSES.get())) return;
                    if (player.isCreative()) return;
                    helmet.hurtAndBreak(1, player, EquipmentSlot.HEAD);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEndermanAnger(EnderManAngerEvent event) {
        Player player = event.getPlayer();
        if (player == null) return;
        
        ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
        if (helmet.is(ModItems.SUNGLASSES.get())) {
            // Cancelling the event keeps the enderman from getting angry.
            event.setCanceled(true);
        }
    }
}
