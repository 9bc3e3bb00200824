/*
 * Tests the server-side effects of wearing the sunglasses on a booted dedicated-server game. A
 * wearer gains fire resistance after one tick, the worn stack loses durability to burning and to a
 * small-fireball hit, and an enderman's anger event is canceled. The helpers build players, run
 * game ticks and post NeoForge events straight to the event bus, then read the results back from
 * the player and its head stack. The second test covers the cases that must go unprotected or
 * uncharged: creative mode, an already burning wearer and a bare head.
 */
package com.obdera.createsolar;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.event.entity.living.*;
import org.junit.jupiter.api.*;
import standin.*;

// Without Curios, SunglassesHelmetHandler protects the wearer.
class SunglassesHelmetTest {
    static final Game GAME = Game.boot(Dist.DEDICATED_SERVER);
    static final ServerLevel LEVEL = GAME.level();

    /**
     * The sunglasses go into the head slot before the player joins LEVEL, so the first tick
     * already finds them worn.
     */
    static Player wearer(boolean creative, int fireTicks) {
        Player player = new Player(LEVEL);
        player.getAbilities().instabuild = creative;
        player.setRemainingFireTicks(fireTicks);
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.SUNGLASSES.get()));
        LEVEL.addFreshEntity(player);
        return player;
    }

    // Durability lost to 60 burning ticks and a fireball.
    static int burnedAndHit(Player player) {
        // Sets 1000 fire ticks whatever the wearer was created with, well past the 60 ticks run
        // below.
        player.setRemainingFireTicks(1000);
        GAME.tick(60);
        NeoForge.EVENT_BUS.post(new ProjectileImpactEvent(new SmallFireball(EntityType.SMALL_FIREBALL, LEVEL), new EntityHitResult(player)));
        return player.getItemBySlot(EquipmentSlot.HEAD).getDamageValue();
    }

    static boolean angersEnderman(Player player) {
        // True unless a listener canceled the posted event.
        return !NeoForge.EVENT_BUS.post(new EnderManAngerEvent(new EnderMan(EntityType.ENDERMAN, LEVEL), player)).isCanceled();
    }

    @Test
    void sunglassesOnTheHeadProtectTheWearer() {
        Player player = wearer(false, 0);
        GAME.tick(1);
        assertTrue(player.hasEffect(MobEffects.FIRE_RESISTANCE));
        assertEquals(4, burnedAndHit(player), "3 for 60 burning ticks, 1 for the fireball");
        assertFalse(angersEnderman(player));
    }

    @Test
    void creativeBurningAndBareHeadedPlayers() {
        assertEquals(0, burnedAndHit(wearer(true, 0)));
        // Already burning at 100 fire ticks when the first tick runs, so no fire resistance may be
        // granted.
        Player burning = wearer(false, 100);
        GAME.tick(1);
        assertFalse(burning.hasEffect(MobEffects.FIRE_RESISTANCE));
        // A bare-headed player that was never added to LEVEL.
        assertTrue(angersEnderman(new Player(LEVEL)));
    }
}
