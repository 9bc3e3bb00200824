/*
 * Runs the mod end to end in one booted client game with Curios loaded. It covers registration and
 * the creative tab, lamp power, thresholds, crop growth and filters, undead burning, persistence,
 * solar and sculk panels, XP bottling and fluid exchange, the goggle tooltip, client sync, the
 * Ponder scene, and sunglasses in the Curios and vanilla head slots. All tests share one level and
 * one game clock. Config values set in one test stay set, so tests that change them put back what
 * later tests rely on.
 */
package com.obdera.createsolar;

import static com.obdera.createsolar.CreateSolarConfig.*;
import static net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.obdera.createsolar.compat.curios.SunglassesCurioRenderer;
import java.util.*;
import net.createmod.ponder.foundation.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.energy.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.fluids.capability.*;
import org.junit.jupiter.api.*;
import plus.dragons.createenchantmentindustry.common.registry.*;
import standin.*;
import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.client.*;
import top.theillusivec4.curios.api.type.inventory.*;

// The mod booted as a client with Curios loaded.
class CreateSolarTest {
    /**
     * Built once for the whole class. Listing "curios" makes CreateSolar take its Curios branch
     * rather than registering SunglassesHelmetHandler.
     */
    static final Game GAME = Game.boot(Dist.CLIENT, "curios");
    static final ServerLevel LEVEL = GAME.level();
    /**
     * NIGHT, 18000, lies inside the solar panel's inactive window of 13000 to 23000. DAY is one
     * full day, so DAY + NIGHT is the same hour on the next day, under the next moon phase.
     */
    static final int NIGHT = 18000, DAY = 24000;
    /**
     * Last x used by put. It only grows, by 100 blocks per fixture, so fixtures from different
     * tests stay out of each other's reach.
     */
    static int x;

    // Each block gets a spot of its own.
    static BlockPos put(Block block) { return put(new BlockPos(x += 100, 64, 0), block); }

    static BlockPos put(BlockPos pos, Block block) {
        // Flag 3 sends block updates, so a lamp next to the changed block refreshes its redstone
        // state.
        LEVEL.setBlock(pos, block.defaultBlockState(), 3);
        return pos;
    }

    // A growth lamp on a redstone block when powered.
    static BlockPos lamp(boolean powered) { return put(put(powered ? Blocks.REDSTONE_BLOCK : Blocks.STONE).above(), ModBlocks.GROWTH_LAMP.get()); }

    /**
     * Asks with a null side; the lamp's capability ignores the side, so this is the same storage
     * any neighbour sees.
     */
    static IEnergyStorage energy(BlockPos pos) { return LEVEL.getCapability(Capabilities.EnergyStorage.BLOCK, pos, null); }

    static boolean lit(BlockPos pos) { return LEVEL.getBlockState(pos).getValue(GrowthLampBlock.LIT); }

    // Whether wheat beside a charged lamp grows in 60 passes.
    static boolean wheatGrows() {
        // Each call builds a fresh lamp with wheat one block west of it, so growth from an earlier
        // call does not carry over.
        BlockPos pos = lamp(true), wheat = put(pos.offset(-1, 0, 0), Blocks.WHEAT);
        // The shortest interval, the most blocks per pass and a bonemeal chance of 1 give the
        // wheat every chance, so a false result comes from the filter or the range rather than
        // from luck.
        GROWTH_LAMP_INTERVAL.set(10);
        GROWTH_LAMP_BLOCKS_PER_INTERVAL.set(20);
        GROWTH_LAMP_BONEMEAL_CHANCE.set(1.0);
        for (int i = 0; i < 60; i++) {
            // Tops the lamp up before each pass so that it stays lit; one call accepts at most
            // 1000 FE.
            energy(pos).receiveEnergy(1000, false);
            GAME.tick(10);
        }
        // An AGE above 0 means at least one growth stage was applied.
        return LEVEL.getBlockState(wheat).getValue(CropBlock.AGE) > 0;
    }

    /**
     * Places a sculk panel at a fresh spot and returns its block entity.
     */
    static SculkPanelBlockEntity panel() { return (SculkPanelBlockEntity) LEVEL.getBlockEntity(put(ModBlocks.SCULK_PANEL.get())); }

    static IFluidHandler tank(SculkPanelBlockEntity panel) { return LEVEL.getCapability(Capabilities.FluidHandler.BLOCK, panel.getBlockPos(), null); }

    // A new panel after 100 ticks from the given time; weather 1 is rain, 2 thunder.
    static SculkPanelBlockEntity interval(int dayTime, int weather) {
        SculkPanelBlockEntity panel = panel();
        LEVEL.setDayTime(dayTime);
        // No clear time and 6000 ticks of weather; it rains when weather is 1 or 2 and thunders
        // only at 2.
        LEVEL.setWeatherParameters(0, 6000, weather > 0, weather > 1);
        // 100 ticks matches the default sculkUpdateInterval, so the panel has had one interval in
        // which to produce.
        GAME.tick(100);
        return panel;
    }

    static ItemInteractionResult bottle(Player player, SculkPanelBlockEntity panel, int xp) {
        // Divides by 10 because the tank holds experience fluid at 10 XP per millibucket; for
        // example, 200 XP is 20 mB.
        tank(panel).fill(new FluidStack(CEIFluids.EXPERIENCE, xp / 10), EXECUTE);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.GLASS_BOTTLE));
        BlockHitResult hit = new BlockHitResult(new Vec3(0, 0, 0), Direction.UP, panel.getBlockPos(), false);
        // Goes through BlockState.useItemOn, which reaches SculkPanelBlock.useItemOn and so the
        // panel's onUse, just as a real click would.
        return panel.getBlockState().useItemOn(player.getItemInHand(MAIN_HAND), LEVEL, player, MAIN_HAND, hit);
    }

    static IDynamicStackHandler curiosHead(Player player) {
        // Both orElseThrow calls throw if Curios has no inventory for the player or no "head" slot
        // type.
        return CuriosApi.getCuriosInventory(player).orElseThrow().getStacksHandler("head").orElseThrow().getStacks();
    }

    static Player player() {
        // Added to the level so that ticks, effects and events reach the player.
        Player player = new Player(LEVEL);
        LEVEL.addFreshEntity(player);
        return player;
    }

    static void fireballHits(Player player) {
        // Posts the impact event straight onto the game bus with a new small fireball, as a
        // fireball striking the player would.
        NeoForge.EVENT_BUS.post(new ProjectileImpactEvent(new SmallFireball(EntityType.SMALL_FIREBALL, LEVEL), new EntityHitResult(player)));
    }

    @Test
    void modLoadsWithItsCreativeTab() {
        assertNotNull(BuiltInRegistries.BLOCK_ENTITY_TYPE.get(CreateSolar.rl("solar_panel")));
        assertSame(ModItems.SUNGLASSES.get(), BuiltInRegistries.ITEM.get(CreateSolar.rl("sunglasses")));
        assertSame(ModArmorMaterials.SUNGLASSES.get(), BuiltInRegistries.ARMOR_MATERIAL.get(CreateSolar.rl("sunglasses")));
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(CreateSolar.rl("main"));
        assertEquals("Create Solar", tab.getDisplayName().getString());
        assertTrue(tab.getIconItem().is(ModItems.SOLAR_PANEL.get()));
        assertEquals(List.of(ModItems.SOLAR_PANEL.get(), ModItems.SCULK_PANEL.get(), ModItems.GROWTH_LAMP.get(), ModItems.SUNGLASSES.get()),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void lampIsLitWhilePoweredAndCharged() {
        BlockPos pos = lamp(false);
        // One call accepts at most 1000 FE, so offering 1200 returns 1000; extracting 9 returns 0,
        // because the lamp gives none back.
        assertEquals(List.of(1000, 0), List.of(energy(pos).receiveEnergy(1200, false), energy(pos).extractEnergy(9, false)));
        GAME.tick(5);
        // Charged but unpowered, the lamp stays dark.
        assertFalse(lit(pos));
        put(pos.below(), Blocks.REDSTONE_BLOCK);
        GAME.tick(10);
        // Powered and lit for 10 ticks at 3 FE per tick, it uses 30 FE: 1000 − 30 = 970.
        assertTrue(lit(pos) && energy(pos).getEnergyStored() == 970);
        put(pos.below(), Blocks.AIR);
        // Removing the redstone block turns the lamp off at once through neighborChanged, before
        // any tick.
        assertFalse(lit(pos));
    }

    @Test
    void lampThresholdsAndSharing() {
        BlockPos pos = lamp(true);
        energy(pos).receiveEnergy(124, false);
        // Right after receiving 124 FE, a powered lamp is still dark.
        assertFalse(lit(pos));
        energy(pos).receiveEnergy(4, false);
        GAME.tick(34);
        // At 128 FE it lights, and after 35 ticks of drain it falls below what keeps it lit.
        assertTrue(lit(pos));
        GAME.tick(1);
        assertFalse(lit(pos));
        // A new lamp charged with 200 FE beside this one shares its energy, leaving this lamp at
        // 110 after one tick.
        energy(put(pos.offset(1, 0, 0), ModBlocks.GROWTH_LAMP.get())).receiveEnergy(200, false);
        GAME.tick(1);
        assertEquals(110, energy(pos).getEnergyStored());
    }

    @Test
    void litLampGrowsCropsInSightUnlessFiltered() {
        GROWTH_LAMP_RADIUS.set(2);
        // This wheat is two blocks east of the lamp, behind stone; it must stay at age 0.
        BlockPos hidden = put(put(lamp(true).offset(1, 0, 0), Blocks.STONE).offset(1, 0, 0), Blocks.WHEAT);
        GROWTH_LAMP_RADIUS.set(1);
        assertTrue(wheatGrows());
        assertEquals(0, LEVEL.getBlockState(hidden).getValue(CropBlock.AGE), "behind stone");
        // Blocking by block id stops the growth, and switching the same list to an allowlist
        // brings it back.
        GROWTH_LAMP_FILTER_BLOCKS.set(List.of("minecraft:wheat"));
        assertFalse(wheatGrows());
        GROWTH_LAMP_FILTER_MODE.set(FilterMode.ALLOWLIST);
        assertTrue(wheatGrows());
        GROWTH_LAMP_FILTER_MODE.set(FilterMode.BLOCKLIST);
        GROWTH_LAMP_FILTER_BLOCKS.set(List.of());
        // An entry that is not a valid tag is tolerated without error, and the crops tag still
        // blocks wheat.
        GROWTH_LAMP_FILTER_TAGS.set(List.of("Not A Tag!", "minecraft:crops"));
        assertFalse(wheatGrows());
        // Clears the tags, so later tests see the default blocklist with nothing in it.
        GROWTH_LAMP_FILTER_TAGS.set(List.of());
    }

    @Test
    void litLampSetsUndeadInSightOnFire() {
        BlockPos pos = lamp(true);
        LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, LEVEL), cow = new LivingEntity(EntityType.COW, LEVEL);
        // The zombie stands two blocks east of the lamp and the cow one block west.
        zombie.setPos(pos.getX() + 2.5, 64, 0.5);
        cow.setPos(pos.getX() - 1.5, 64, 0.5);
        LEVEL.addFreshEntity(zombie);
        LEVEL.addFreshEntity(cow);
        GROWTH_LAMP_RADIUS.set(4);
        energy(pos).receiveEnergy(1000, false);
        GAME.tick(20);
        // Only the undead zombie catches fire, with 60 fire ticks; the cow is not touched.
        assertEquals(List.of(60, 0), List.of(zombie.getRemainingFireTicks(), cow.getRemainingFireTicks()));
    }

    @Test
    void lampStateSurvivesSaveAndLoad() {
        // Two powered lamps; after 7 ticks the copy is loaded with the first lamp's saved data,
        // and then both run 13 more ticks.
        BlockPos pos = lamp(true), copy = lamp(true);
        energy(pos).receiveEnergy(500, false);
        GAME.tick(7);
        LEVEL.getBlockEntity(copy).loadWithComponents(LEVEL.getBlockEntity(pos).saveWithoutMetadata(null), null);
        GAME.tick(13);
        // 500 FE less 3 FE for each of 20 lit ticks leaves 440, so the copy carries on from the
        // saved charge.
        assertEquals(440, energy(copy).getEnergyStored());
    }

    @Test
    void solarPanelLightsAPoweredLampByDayOnly() {
        // Day time 1000 is inside the active window, and each panel sits on a powered lamp.
        LEVEL.setDayTime(1000);
        BlockPos day = put(lamp(true).above(), ModBlocks.SOLAR_PANEL.get()), covered = put(lamp(true).above(), ModBlocks.SOLAR_PANEL.get());
        // Stone directly above makes canSeeSky false for the covered panel.
        put(covered.above(), Blocks.STONE);
        GAME.tick(30);
        assertEquals(List.of(true, false), List.of(lit(day.below()), lit(covered.below())));
        assertFalse(LEVEL.getBlockState(covered).getValue(SolarPanelBlock.ACTIVE));
        // 14000 falls in the night window of 13000 to 23000, so one tick clears ACTIVE.
        LEVEL.setDayTime(14000);
        GAME.tick(1);
        assertFalse(LEVEL.getBlockState(day).getValue(SolarPanelBlock.ACTIVE));
    }

    @Test
    void sculkPanelMakesXpByMoonlightUpToItsMaximum() {
        // Caps storage at 120: after 50 XP in the first interval, two more intervals would give
        // 150, which the cap holds at 120.
        SCULK_MAX_XP_STORED.set(120);
        SculkPanelBlockEntity panel = interval(NIGHT, 0);
        // One interval on a clear full-moon night yields the 50 XP maximum and sets ACTIVE.
        assertTrue(panel.getStoredXP() == 50 && panel.getBlockState().getValue(SculkPanelBlock.ACTIVE));
        GAME.tick(200);
        assertEquals(120, panel.getStoredXP());
        // Restores the default of 10000 for later tests.
        SCULK_MAX_XP_STORED.set(10000);
    }

    @Test
    void moonPhaseWeatherAndSkySetTheTier() {
        // {day time, weather, XP}
        for (int[] sky : new int[][] {{NIGHT, 1, 30}, {NIGHT, 2, 20}, {DAY + NIGHT, 0, 40}, {DAY + NIGHT, 2, 0},
                {5 * DAY + NIGHT, 0, 20}, {4 * DAY + NIGHT, 0, 0}, {6000, 0, 0}}) {
            SculkPanelBlockEntity panel = interval(sky[0], sky[1]);
            assertEquals(sky[2], panel.getCurrentOutput(), Arrays.toString(sky));
            // ACTIVE is set exactly when the output is above zero.
            assertEquals(sky[2] > 0, panel.getBlockState().getValue(SculkPanelBlock.ACTIVE));
        }
        SculkPanelBlockEntity covered = panel(), underSolar = panel();
        // Stone nine blocks up hides the sky from one panel, and a solar panel directly above
        // hides it from the other.
        put(covered.getBlockPos().offset(0, 9, 0), Blocks.STONE);
        put(underSolar.getBlockPos().above(), ModBlocks.SOLAR_PANEL.get());
        LEVEL.setDayTime(NIGHT);
        GAME.tick(100);
        // Outputs are never negative, so a sum of 0 means both panels output 0.
        assertEquals(0, covered.getCurrentOutput() + underSolar.getCurrentOutput());
    }

    @Test
    void glassBottleTakes125Xp() {
        Player player = player(), creative = player();
        SculkPanelBlockEntity panel = panel();
        // With 200 XP stored, one bottle takes 125, leaving 75, and the server-side click reports
        // CONSUME.
        assertEquals(ItemInteractionResult.CONSUME, bottle(player, panel, 200));
        // The glass bottle is used up, and the experience bottle lands in the first inventory
        // slot.
        assertTrue(player.getItemInHand(MAIN_HAND).isEmpty() && player.getInventory().items.get(0).is(Items.EXPERIENCE_BOTTLE));
        // Adding 0 XP leaves 75, which is under the 125 a bottle needs, so the click fails and
        // nothing is taken.
        assertEquals(ItemInteractionResult.FAIL, bottle(player, panel, 0));
        assertEquals(75, panel.getStoredXP());
        // In creative, instabuild keeps the glass bottle in hand; 75 + 50 = 125 is enough to fill
        // one.
        creative.getAbilities().instabuild = true;
        bottle(creative, panel, 50);
        assertFalse(creative.getItemInHand(MAIN_HAND).isEmpty());
    }

    @Test
    void xpFlowsAsExperienceFluidAtTenXpPerMillibucket() {
        SculkPanelBlockEntity panel = panel();
        FluidStack fiveMb = new FluidStack(CEIFluids.EXPERIENCE, 5);
        // Both the simulated and the executed fill accept 5 mB, and a fluid other than experience
        // is refused. A simulated drain of 3 mB from the 5 stored returns 3.
        assertEquals(List.of(5, 5, 0, 3), List.of(tank(panel).fill(fiveMb, SIMULATE), tank(panel).fill(fiveMb, EXECUTE),
                tank(panel).fill(new FluidStack(new Fluid(), 5), EXECUTE), tank(panel).drain(3, SIMULATE).getAmount()));
        // 5 mB at 10 XP per millibucket is 50 XP.
        assertEquals(50, panel.getStoredXP());
        // Draining by FluidStack takes all 5 mB, and the stored XP goes with it.
        assertEquals(5, tank(panel).drain(fiveMb, EXECUTE).getAmount());
        assertEquals(0, panel.getStoredXP());
    }

    @Test
    void gogglesShowTierOutputAndStoredXp() {
        List<Component> tooltip = new ArrayList<>();
        // One interval on a clear full-moon night. The tooltip shows stored XP against the 10,000
        // maximum, with a thousands separator.
        interval(NIGHT, 0).addToGoggleTooltip(tooltip, false);
        String text = String.join("\n", tooltip.stream().map(Component::getString).toList());
        for (String line : List.of("Very High at current moon visibility", "50 XP per interval", "50 / 10,000 XP")) assertTrue(text.contains(line), text);
    }

    @Test
    void sculkXpIsSavedAndSyncedToTheClient() {
        SculkPanelBlockEntity panel = interval(NIGHT, 0), copy = panel();
        // One copy comes from save and load on the server, the other from applying the update
        // packet's tag on a client level. Each must show 50 stored XP and an output of 50.
        copy.loadWithComponents(panel.saveWithoutMetadata(null), null);
        Level client = new Level(true);
        client.setBlock(panel.getBlockPos(), panel.getBlockState(), 3);
        SculkPanelBlockEntity shown = (SculkPanelBlockEntity) client.getBlockEntity(panel.getBlockPos());
        // The update packet is cast to ClientboundBlockEntityDataPacket, and its tag is what the
        // client copy applies.
        shown.handleUpdateTag(((ClientboundBlockEntityDataPacket) panel.getUpdatePacket()).getTag(), null);
        for (SculkPanelBlockEntity other : List.of(copy, shown)) assertEquals(List.of(50, 50), List.of(other.getStoredXP(), other.getCurrentOutput()));
    }

    @Test
    void growthLampPonderScenePlaysToTheEnd() {
        // Compiles the storyboards for the growth lamp's id and takes the first, which is the one
        // CreateSolar registers.
        PonderScene scene = PonderIndex.compile(ModBlocks.GROWTH_LAMP.getId()).get(0);
        assertEquals("growth_lamp", scene.id);
        BlockPos lamp = new BlockPos(2, 1, 2), wheat = new BlockPos(1, 1, 2);
        Set<String> seen = new LinkedHashSet<>();
        // Steps the scene to its end. While wheat is present, it records each distinct combination
        // of lamp lit, no panel above and wheat age; LinkedHashSet keeps them in first-seen order.
        while (scene.step()) {
            Level world = scene.getWorld();
            if (!world.getBlockState(wheat).isAir()) {
                seen.add(world.getBlockState(lamp).getValue(GrowthLampBlock.LIT) + " " + world.getBlockState(lamp.above()).isAir() + " " + world.getBlockState(wheat).getValue(CropBlock.AGE));
            }
        }
        // The scene shows an unlit lamp alone, then with a panel above, then lit, and at the end
        // the wheat grown from age 5 to 7.
        assertEquals(List.of("false true 5", "false false 5", "true false 5", "true false 7"), List.copyOf(seen), "lit, no panel, wheat age");
        assertTrue(scene.getWorld().getBlockState(lamp.above()).getValue(SolarPanelBlock.ACTIVE) && scene.finished);
        // Only the first 19 characters of each text are compared.
        assertEquals(List.of("A Growth Lamp needs", "While lit, it grows"), scene.texts.stream().map(text -> text.getString().substring(0, 19)).toList());
    }

    @Test
    void sunglassesRendererIsRegisteredWithItsBakedLayer() {
        // Baking LAYER must give a "glasses" part, and Curios must hold a SunglassesCurioRenderer
        // for the item.
        assertNotNull(Minecraft.getInstance().getEntityModels().bakeLayer(SunglassesCurioRenderer.LAYER).getChild("glasses"));
        assertInstanceOf(SunglassesCurioRenderer.class, CuriosRendererRegistry.getRenderer(ModItems.SUNGLASSES.get()).orElseThrow());
    }

    @Test
    void sunglassesInTheCuriosSlotGiveArmorAndProtect() {
        Player player = player();
        curiosHead(player).setStackInSlot(0, new ItemStack(ModItems.SUNGLASSES.get()));
        // Worn in the Curios head slot, the sunglasses add the material's 1 armor point.
        assertEquals(1, player.getAttributes().getValue(Attributes.ARMOR));
        GAME.tick(1);
        // One tick later fire resistance has been applied.
        assertTrue(player.hasEffect(MobEffects.FIRE_RESISTANCE));
        player.setRemainingFireTicks(100);
        // After 60 ticks of burning come a fireball, a generic hit, and a magic hit marked as
        // bypassing armor. Durability damage totals 5, as the assertion message breaks down, so
        // the magic hit costs nothing.
        GAME.tick(60);
        fireballHits(player);
        player.hurt(new DamageSource(Holder.direct(new DamageType("generic"))), 2);
        DamageType magic = new DamageType("magic");
        DamageTypeTags.BYPASSES_ARMOR.add(magic);
        player.hurt(new DamageSource(Holder.direct(magic)), 2);
        assertEquals(5, curiosHead(player).getStackInSlot(0).getDamageValue(), "3 burning, 1 fireball, 1 hit");
        curiosHead(player).setStackInSlot(0, ItemStack.EMPTY);
        // Taking them out of the slot drops armor back to 0.
        assertEquals(0, player.getAttributes().getValue(Attributes.ARMOR));
        // Worn in the vanilla head slot instead, a fireball still costs them 1 point of
        // durability.
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.SUNGLASSES.get()));
        fireballHits(player);
        assertEquals(1, player.getItemBySlot(EquipmentSlot.HEAD).getDamageValue());
    }
}
