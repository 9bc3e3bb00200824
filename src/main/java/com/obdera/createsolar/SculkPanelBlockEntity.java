/*
 * Stores experience in a block while it sees open sky at night, scaling a configured maximum by
 * moon phase and weather. tick() recomputes the output every configured interval through
 * calculateOutput, which chains hasPanelAbove, getMoonPhaseMultiplier and applyWeatherReduction,
 * then adds that output to the store. The goggle tooltip runs the same chain live. The stored
 * experience is shared by tick accumulation, bottle filling in onUse, and an optional fluid
 * handler at 10 XP per mB. Both counters are saved and synced to clients, and each change is
 * followed by setChanged and sendBlockUpdated.
 */
package com.obdera.createsolar;

import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * Block entity for Sculk Solar Panel that generates experience based on lunar flux
 */
public class SculkPanelBlockEntity extends BlockEntity implements IHaveGoggleInformation {

    /**
     * XP taken from the store for each experience bottle; onUse fails below this, so 124 stored
     * gives nothing.
     */
    private static final int XP_PER_BOTTLE = 125;

    /**
     * Raised by tick and fill, both of which stop at SCULK_MAX_XP_STORED, and lowered by onUse and
     * drain.
     */
    private int experience = 0;
    /**
     * Not saved, so the interval restarts from zero after a reload.
     */
    private int tickCounter = 0;
    /**
     * XP added per interval, as set by the last recompute; it also drives the ACTIVE property and
     * the tooltip's generated line.
     */
    private int lastOutput = 0;

    // Check if Create Enchantment Industry is available at runtime
    private static boolean ceiPresent = false;
    static {
        try {
            // Runs once at class load; ceiPresent becomes true only if this class resolves, and
            // getFluidHandler depends on that flag.
            Class.forName("plus.dragons.createenchantmentindustry.common.registry.CEIFluids");
            ceiPresent = true;
        } catch (ClassNotFoundException e) {
            // CEI not present
        }
    }

    public SculkPanelBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.SCULK_PANEL.get(), pos, blockState);
    }

    public void tick() {
        // Generation happens only on the server; clients get the values through the sync tag.
        if (level == null || level.isClientSide) {
            return;
        }

        // Update lunar flux periodically
        tickCounter++;
        // The interval is read from config on every tick, so a changed value applies without a
        // reload.
        if (tickCounter >= CreateSolarConfig.SCULK_UPDATE_INTERVAL.get()) {
            tickCounter = 0;

            // Calculate lunar flux
            int newOutput = calculateOutput();
            // A sync is sent only when the output changes, which keeps traffic down while
            // conditions are steady.
            if (newOutput != lastOutput) {
                lastOutput = newOutput;
                setChanged();
                level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
            }

            // Add experience ONLY once per interval (not per tick!)
            if (lastOutput > 0) {
                int maxStore = CreateSolarConfig.SCULK_MAX_XP_STORED.get();
                // The store is clamped to the cap: with a cap of 1000, 990 stored and output 25,
                // the result is 1000.
                experience = Math.min(maxStore, experience + lastOutput);
                setChanged();
                level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
            }
        }

        // Update active state for glow
        boolean shouldBeActive = lastOutput > 0;
        // Reads the live world state and writes ACTIVE only when it differs, which avoids a block
        // update on every tick; hasProperty guards states without that property.
        BlockState currentState = level.getBlockState(worldPosition);
        if (currentState.hasProperty(SculkPanelBlock.ACTIVE) &&
            currentState.getValue(SculkPanelBlock.ACTIVE) != shouldBeActive) {
            level.setBlock(worldPosition,
                currentState.setValue(SculkPanelBlock.ACTIVE, shouldBeActive),
                3);
        }
    }

    /**
     * Calculate lunar flux based on:
     * 1. Base potential if:
     *    - It's night time (13000-23000 ticks)
     *    - The panel can see the sky
     *    - There are no solar or sculk panels above it
     * 2. Apply a multiplier based on the current moon phase:
     *    - Full Moon: Very High
     *    - Waxing/Waning Gibbous: High
     *    - First/Last Quarter: Medium
     *    - Waxing/Waning Crescent: Low
     *    - New Moon: Null
     *    The multiplier is further reduced by rain or thunder.
     * 3. Multiply base potential by the final multiplier to get the XP per interval.
     */
    private int calculateOutput() {
        if (level == null) {
            return 0;
        }

        // Sky visibility is checked first; hasPanelAbove only adds the rule that panels stacked
        // higher also block output.
        if (!this.level.canSeeSky(this.worldPosition)) {
            return 0;
        }

        if (hasPanelAbove()) {
            return 0;
        }

        // Takes the time within the current day: a day time of 37000 becomes 13000, which is night
        // because both bounds are inclusive.
        long time = level.getDayTime() % 24000L;
        boolean isNight = time >= 13000 && time <= 23000;

        if (!isNight) {
            return 0;
        }

        double baseMultiplier = getMoonPhaseMultiplier();
        double finalMultiplier = applyWeatherReduction(baseMultiplier);

        // Truncates toward zero, so a configured max of 7 at multiplier 0.6 yields 4 XP per
        // interval.
        return (int) (CreateSolarConfig.SCULK_MAX_XP.get() * finalMultiplier);
    }

    private boolean hasPanelAbove() {
        // Scans every block from the one above up to, but not including, the max build height, so
        // the cost grows with the height above the panel. It runs every interval and on every
        // tooltip refresh.
        BlockPos.MutableBlockPos checkPos = this.worldPosition.mutable().move(0, 1, 0);

        while (checkPos.getY() < level.getMaxBuildHeight()) {
            BlockState state = level.getBlockState(checkPos);

            if (state.getBlock() instanceof SolarPanelBlock ||
                state.getBlock() instanceof SculkPanelBlock) {
                return true;
            }

            checkPos.move(0, 1, 0);
        }

        return false;
    }

    /**
     * Get multiplier based on moon phase:
     * - FULL (phase 0): Very High = 1.0
     * - WANING_GIBBOUS (phase 1) and WAXING_GIBBOUS (phase 7): High = 0.8
     * - LAST_QUARTER (phase 2) and FIRST_QUARTER (phase 6): Medium = 0.6
     * - WANING_CRESCENT (phase 3) and WAXING_CRESCENT (phase 5): Low = 0.4
     * - NEW (phase 4): Null = 0.0
     */
    private double getMoonPhaseMultiplier() {
        if (level == null) {
            return 1.0;
        }

        // For phases 0 to 7 the switch covers each value; any other value falls to the default of
        // 1.0.
        int phase = level.getMoonPhase();
        return switch (phase) {
            case 0 -> 1.0;  // FULL - Very High
            case 1, 7 -> 0.8;  // WANING_GIBBOUS, WAXING_GIBBOUS - High
            case 2, 6 -> 0.6;  // LAST_QUARTER, FIRST_QUARTER - Medium
            case 3, 5 -> 0.4;  // WANING_CRESCENT, WAXING_CRESCENT - Low
            case 4 -> 0.0;     // NEW - Null
            default -> 1.0;
        };
    }

    /**
     * Apply weather reduction:
     * - Rain: -2 tiers
     * - Thunder: -3 tiers
     * Tiers: Very High → High → Medium → Low → Null
     */
    private double applyWeatherReduction(double baseMultiplier) {
        if (level == null) {
            return baseMultiplier;
        }

        // Null remains null, no reduction applies
        if (baseMultiplier == 0.0) {
            return 0.0;
        }

        int tierReduction = 0;

        // Thunder is checked first, so the reductions do not stack: the most it removes is 3
        // tiers, not 5.
        if (level.isThundering()) {
            tierReduction = 3;
        } else if (level.isRaining()) {
            tierReduction = 2;
        } else {
            return baseMultiplier;
        }

        // Map current multiplier to tier index
        double[] tiers = {1.0, 0.8, 0.6, 0.4, 0.0};
        // Exact double comparison works here because every input comes from the same literals in
        // getMoonPhaseMultiplier.
        int currentTier = -1;

        for (int i = 0; i < tiers.length; i++) {
            if (baseMultiplier == tiers[i]) {
                currentTier = i;
                break;
            }
        }

        // A multiplier that matches no tier passes through unchanged.
        if (currentTier == -1) {
            return baseMultiplier; // Couldn't find tier, return unchanged
        }

        // Apply reduction, but don't go below last tier
        int newTier = Math.min(tiers.length - 1, currentTier + tierReduction);
        return tiers[newTier];
    }

    /**
     * FLUX: Very High → High → Medium → Low → Null
     * Returns translation key for tooltips
     */
    private String getLunarTierKey(double multiplier) {
        // Thresholds use >=, so a value between tiers shows as the lower tier.
        if (multiplier >= 1.0) return "tooltip.createsolar.lunar_tier.very_high";
        if (multiplier >= 0.8) return "tooltip.createsolar.lunar_tier.high";
        if (multiplier >= 0.6) return "tooltip.createsolar.lunar_tier.medium";
        if (multiplier >= 0.4) return "tooltip.createsolar.lunar_tier.low";
        return "tooltip.createsolar.lunar_tier.null";
    }

    public int getStoredXP() {
        return experience;
    }

    public int getCurrentOutput() {
        return lastOutput;
    }

    /**
     * Handle player interaction for glass bottle filling
     */
    public InteractionResult onUse(Player player, InteractionHand hand, BlockHitResult hit) {
        if (level == null || level.isClientSide) {
            // On the client this reports success without doing anything; the server carries out
            // the actual change.
            return InteractionResult.SUCCESS;
        }

        ItemStack heldItem = player.getItemInHand(hand);

        // Check for glass bottle
        if (heldItem.getItem() == Items.GLASS_BOTTLE) {
            // Creative players keep their glass bottle; otherwise the two branches behave the
            // same.
            if (player.isCreative()) {
                if (experience >= XP_PER_BOTTLE) {
                    ItemStack xpBottle = new ItemStack(Items.EXPERIENCE_BOTTLE);
                    // If the inventory has no room, the bottle is dropped at the player.
                    if (!player.getInventory().add(xpBottle)) {
                        player.drop(xpBottle, false);
                    }
                    experience -= XP_PER_BOTTLE;
                    setChanged();
                    level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
                    level.playSound(null, worldPosition, SoundEvents.BOTTLE_FILL_DRAGONBREATH,
                        SoundSource.BLOCKS, 1.0f, 1.0f);
                    return InteractionResult.CONSUME;
                } else {
                    return InteractionResult.FAIL;
                }
            } else {
                if (experience >= XP_PER_BOTTLE) {
                    heldItem.shrink(1);
                    ItemStack xpBottle = new ItemStack(Items.EXPERIENCE_BOTTLE);
                    if (!player.getInventory().add(xpBottle)) {
                        player.drop(xpBottle, false);
                    }
                    experience -= XP_PER_BOTTLE;
                    setChanged();
                    level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
                    level.playSound(null, worldPosition, SoundEvents.BOTTLE_FILL_DRAGONBREATH,
                        SoundSource.BLOCKS, 1.0f, 1.0f);
                    return InteractionResult.CONSUME;
                } else {
                    return InteractionResult.FAIL;
                }
            }
        }

        // Items other than glass bottles pass, so other interaction handling can run.
        return InteractionResult.PASS;
    }

    /**
     * Provides a fluid handler with optional Create Enchantment Industry support.
     * Returns null if CEI is not installed.
     */
    @Nullable
    public IFluidHandler getFluidHandler() {
        // Only provide fluid handler if CEI is present
        if (!ceiPresent) {
            return null;
        }

        // A new handler is built on each call; it holds no state of its own and reads and writes
        // the block entity's experience field directly.
        return new IFluidHandler() {
            private static final int XP_PER_MB = 10;

            @Override
            public int getTanks() {
                return 1;
            }

            @Override
            public FluidStack getFluidInTank(int tank) {
                if (experience <= 0) {
                    return FluidStack.EMPTY;
                }
                // Integer division hides any remainder: 125 XP shows as 12 mB, and the other 5 XP
                // cannot be seen as fluid.
                int mb = experience / XP_PER_MB;
                if (mb <= 0) {
                    return FluidStack.EMPTY;
                }
                return new FluidStack(getExperienceFluid(), mb);
            }

            @Override
            public int getTankCapacity(int tank) {
                // With a cap of 1000 XP this reports 100 mB.
                return CreateSolarConfig.SCULK_MAX_XP_STORED.get() / XP_PER_MB;
            }

            @Override
            public boolean isFluidValid(int tank, FluidStack stack) {
                return stack.getFluid().equals(getExperienceFluid());
            }

            @Override
            public int fill(FluidStack resource, IFluidHandler.FluidAction action) {
                if (!isFluidValid(0, resource)) {
                    return 0;
                }
                int mb = resource.getAmount();
                int xpNeeded = mb * XP_PER_MB;
                int maxXP = CreateSolarConfig.SCULK_MAX_XP_STORED.get();
                // Only whole mB are accepted: with a cap of 1000, 975 stored and 5 mB offered, 50
                // XP is wanted and 25 XP of room is left, so 2 mB (20 XP) go in. A simulated fill
                // returns the same count without changing anything.
                int xpAdded = Math.min(xpNeeded, maxXP - experience);
                int mbFilled = xpAdded / XP_PER_MB;
                if (action.execute() && mbFilled > 0) {
                    experience += mbFilled * XP_PER_MB;
                    setChanged();
                    if (level != null) {
                        level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
                    }
                }
                return mbFilled;
            }

            @Override
            public FluidStack drain(FluidStack resource, IFluidHandler.FluidAction action) {
                if (!isFluidValid(0, resource)) {
                    return FluidStack.EMPTY;
                }
                // After checking the fluid type, this delegates to the amount-based drain, so both
                // drain paths share one calculation.
                return drain(resource.getAmount(), action);
            }

            @Override
            public FluidStack drain(int maxDrain, IFluidHandler.FluidAction action) {
                int maxXpDrain = maxDrain * XP_PER_MB;
                // Drain is limited by the store: with 125 XP and 100 mB requested, 12 mB are
                // returned and 120 XP removed, leaving 5.
                int xpDrained = Math.min(maxXpDrain, experience);
                int mbDrained = xpDrained / XP_PER_MB;
                if (mbDrained <= 0) {
                    return FluidStack.EMPTY;
                }
                if (action.execute()) {
                    experience -= mbDrained * XP_PER_MB;
                    setChanged();
                    if (level != null) {
                        level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
                    }
                }
                return new FluidStack(getExperienceFluid(), mbDrained);
            }
        };
    }

    /**
     * Looks up the experience fluid by reflection on every call, and accepts either a plain Fluid
     * or a Holder wrapping one. It returns null for any other value and for any exception.
     */
    private Fluid getExperienceFluid() {
        try {
            Class<?> ceiFluidsClass = Class.forName("plus.dragons.createenchantmentindustry.common.registry.CEIFluids");
            java.lang.reflect.Field field = ceiFluidsClass.getField("EXPERIENCE");
            Object value = field.get(null);

            // Handle both direct Fluid and Holder<Fluid>
            if (value instanceof Fluid) {
                return (Fluid) value;
            } else if (value instanceof Holder<?> holder && holder.value() instanceof Fluid fluid) {
                return fluid;
            }

            return null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        // The tier is computed live rather than taken from lastOutput, so right after conditions
        // change it can disagree with the generated line until the next interval.
        long time = level == null ? 0 : level.getDayTime() % 24000L;
        boolean isNight = level != null && time >= 13000 && time <= 23000;

        double finalMultiplier = 0.0;
        if (isNight && level != null && level.canSeeSky(worldPosition) && !hasPanelAbove()) {
            double baseMultiplier = getMoonPhaseMultiplier();
            finalMultiplier = applyWeatherReduction(baseMultiplier);
        }

        String tierKey = getLunarTierKey(finalMultiplier);
        // Leading spaces indent the headers, with sub-lines indented one space further.
        String XP_OFFSET = "    ";
        String SUBITEM_OFFSET = "     ";

        tooltip.add(Component.literal(XP_OFFSET)
            .append(Component.translatable("tooltip.createsolar.sculk_panel_info"))
            .withStyle(ChatFormatting.WHITE));

        tooltip.add(Component.literal(XP_OFFSET)
            .append(Component.translatable("tooltip.createsolar.lunar_flux"))
            .withStyle(ChatFormatting.GRAY));

        tooltip.add(Component.literal(SUBITEM_OFFSET)
            .append(Component.translatable(tierKey).withStyle(ChatFormatting.BLUE))
            .append(Component.translatable("tooltip.createsolar.at_current_moon_visibility").withStyle(ChatFormatting.DARK_GRAY)));

        tooltip.add(Component.literal(XP_OFFSET)
            .append(Component.translatable("tooltip.createsolar.xp_generated"))
            .withStyle(ChatFormatting.GRAY));

        tooltip.add(Component.literal(SUBITEM_OFFSET)
            .append(Component.literal(String.format("%d", lastOutput)).withStyle(ChatFormatting.GREEN))
            .append(Component.translatable("tooltip.createsolar.xp_per_interval").withStyle(ChatFormatting.GREEN))
            .append(Component.translatable("tooltip.createsolar.at_current_moon_visibility").withStyle(ChatFormatting.DARK_GRAY)));

        tooltip.add(Component.literal(XP_OFFSET)
            .append(Component.translatable("tooltip.createsolar.xp_stored"))
            .withStyle(ChatFormatting.GRAY));

        tooltip.add(Component.literal(SUBITEM_OFFSET)
            .append(Component.literal(String.format("%,d", experience) + " / " + String.format("%,d", CreateSolarConfig.SCULK_MAX_XP_STORED.get()) + " XP")
                .withStyle(ChatFormatting.GOLD)));

        return true;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // These keys are the same ones getUpdateTag and handleUpdateTag use, so saved and synced
        // data match.
        tag.putInt("Experience", experience);
        tag.putInt("LastOutput", lastOutput);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A missing key reads as 0, so older saves start with an empty store.
        experience = tag.getInt("Experience");
        lastOutput = tag.getInt("LastOutput");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Sent with the chunk data so newly loading clients get the output and the store straight
        // away.
        CompoundTag tag = super.getUpdateTag(registries);
        tag.putInt("LastOutput", lastOutput);
        tag.putInt("Experience", experience);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries) {
        super.handleUpdateTag(tag, registries);
        lastOutput = tag.getInt("LastOutput");
        experience = tag.getInt("Experience");
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet is built from getUpdateTag; sendBlockUpdated calls in this class trigger it
        // for clients that already see the block.
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
