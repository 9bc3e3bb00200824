/*
 * Gives worn sunglasses their gameplay effects, whether they sit in the vanilla head slot or in a
 * Curios "head" slot. Each player tick grants fire resistance while not burning and, on the
 * server, counts consecutive burning ticks into durability loss. Fireball hits and
 * armor-respecting damage also wear the sunglasses, and wearers never anger endermen. Every
 * handler shares the two slot-check helpers and damageCuriosSunglasses, which acts only on the
 * server.
 */
package com.obdera.createsolar.compat.curios;

import com.obdera.createsolar.ModItems;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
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
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CuriosEvents {

    /**
     * Consecutive burning ticks per player, counted on the server only. Reset to zero after each
     * durability step and removed on a non-burning tick or once no sunglasses are worn.
     */
    private static final Map<UUID, Integer> BURN_TICKS = new ConcurrentHashMap<>();
    /**
     * At 20 ticks per second, a burning wearer loses one durability point per pair about once a
     * second.
     */
    private static final int TICKS_PER_DAMAGE = 20;

    /**
     * Runs after every player tick on both sides; the counter map is only touched on the server.
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();

        boolean wearingHelmet = isWearingSunglassesInHelmet(player);
        boolean wearingCurios = isWearingSunglassesInCurios(player);

        if (!wearingHelmet && !wearingCurios) {
            if (!player.level().isClientSide) BURN_TICKS.remove(player.getUUID());
            return;
        }

        boolean isBurning = player.isOnFire() || player.isInLava();

        if (!isBurning) {
            // Refreshed to 200 ticks on every non-burning tick, so the effect only starts running
            // down once the player is burning.
            player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 200, 0, false, false, true));
        }

        // Example: ticks climb 1, 2 … 20; on the 20th the helmet and every curio pair lose 1
        // durability and the counter restarts at 0. Creative players never count.
        if (isBurning && !player.isCreative() && !player.level().isClientSide) {
            UUID id = player.getUUID();
            int ticks = BURN_TICKS.getOrDefault(id, 0) + 1;
            BURN_TICKS.put(id, ticks);

            if (ticks >= TICKS_PER_DAMAGE) {
                if (wearingHelmet) {
                    ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
                    helmet.hurtAndBreak(1, player, EquipmentSlot.HEAD);
                }
                // Called even if only the helmet is worn; it scans the curio slots itself and
                // touches only sunglasses stacks found there.
                damageCuriosSunglasses(player, 1);
                BURN_TICKS.put(id, 0);
            }
        } else if (!player.level().isClientSide) {
            BURN_TICKS.remove(player.getUUID());
        }
    }

    /**
     * Only a fireball hitting a non-creative wearer directly costs durability; the impact itself
     * is left to proceed.
     */
    @SubscribeEvent
    public static void onFireballImpact(ProjectileImpactEvent event) {
        if (!(event.getProjectile() instanceof Fireball) && !(event.getProjectile() instanceof SmallFireball)) {
            return;
        }

        if (!(event.getRayTraceResult() instanceof EntityHitResult hit)) {
            return;
        }

        if (!(hit.getEntity() instanceof Player player)) {
            return;
        }

        if (player.isCreative()) {
            return;
        }

        boolean wearingHelmet = isWearingSunglassesInHelmet(player);
        boolean wearingCurios = isWearingSunglassesInCurios(player);

        if (!wearingHelmet && !wearingCurios) {
            return;
        }

        if (wearingHelmet) {
            ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
            helmet.hurtAndBreak(1, player, EquipmentSlot.HEAD);
        }

        damageCuriosSunglasses(player, 1);
    }

    @SubscribeEvent
    public static void onEndermanAnger(EnderManAngerEvent event) {
        Player player = event.getPlayer();
        // The event can carry no player, so there is nothing to check.
        if (player == null) {
            return;
        }

        if (isWearingSunglassesInHelmet(player) || isWearingSunglassesInCurios(player)) {
            // Cancelling keeps the enderman from getting angry at a wearer in either slot.
            event.setCanceled(true);
        }
    }

    /**
     * Only curio-worn sunglasses are checked here, and each qualifying hit costs 1 durability
     * whatever the damage amount.
     */
    @SubscribeEvent
    public static void onPlayerDamage(LivingDamageEvent.Pre event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        if (player.isCreative()) {
            return;
        }

        boolean wearingCurios = isWearingSunglassesInCurios(player);

        if (!wearingCurios) {
            return;
        }

        DamageSource source = event.getSource();

        // Damage tagged as bypassing armor or having no impact leaves the sunglasses untouched.
        if (source.is(DamageTypeTags.BYPASSES_ARMOR) || source.is(DamageTypeTags.NO_IMPACT)) {
            return;
        }

        damageCuriosSunglasses(player, 1);
    }

    private static boolean isWearingSunglassesInHelmet(Player player) {
        ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
        return !helmet.isEmpty() && helmet.is(ModItems.SUNGLASSES.get());
    }

    /**
     * Scans every slot of the "head" curio group and stops at the first sunglasses; a missing
     * inventory, missing group or any exception counts as not worn.
     */
    private static boolean isWearingSunglassesInCurios(Player player) {
        try {
            Optional<ICuriosItemHandler> handler = CuriosApi.getCuriosInventory(player);
            if (handler.isPresent()) {
                Optional<ICurioStacksHandler> stacksHandler = handler.get().getStacksHandler("head");
                if (stacksHandler.isPresent()) {
                    IDynamicStackHandler stacks = stacksHandler.get().getStacks();
                    for (int i = 0; i < stacks.getSlots(); i++) {
                        ItemStack stack = stacks.getStackInSlot(i);
                        if (!stack.isEmpty() && stack.is(ModItems.SUNGLASSES.get())) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Curios inventory unavailable; treat as not worn
        }
        return false;
    }

    /**
     * Every sunglasses stack in the "head" curio slots is damaged, so two worn pairs both lose the
     * amount.
     */
    private static void damageCuriosSunglasses(Player player, int amount) {
        // Only the server can damage items; client-side entities have no server
        if (player.getServer() == null) {
            return;
        }
        CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
            handler.getStacksHandler("head").ifPresent(stacksHandler -> {
                IDynamicStackHandler stacks = stacksHandler.getStacks();
                for (int i = 0; i < stacks.getSlots(); i++) {
                    ItemStack stack = stacks.getStackInSlot(i);
                    if (stack.is(ModItems.SUNGLASSES.get())) {
                        SlotContext slotContext = new SlotContext("head", player, i, false, stacksHandler.getRenders().get(i));
                        // The overworld is passed as the server level whatever the player's
                        // dimension; if the stack breaks, Curios is told which slot it occupied.
                        stack.hurtAndBreak(amount, player.getServer().overworld(), player,
                                item -> CuriosApi.broadcastCurioBreakEvent(slotContext));
                    }
                }
            });
        });
    }
}
