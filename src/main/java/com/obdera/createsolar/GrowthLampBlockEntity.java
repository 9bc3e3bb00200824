/*
 * Growth lamp block entity that takes in FE through an insert-only handler and burns 3 FE per tick
 * while redstone-powered. It switches the block's LIT state with hysteresis: it lights at 125 FE
 * and stays lit down to 25 FE. While lit on the server, it periodically bonemeals random nearby
 * blocks that pass the config filter, a chance roll and a line-of-sight ray. Every 20 lit ticks it
 * also sets undead in range on fire. Each server tick it evens out energy with adjacent lamps,
 * while the client side only draws beam particles from the synced LIT property.
 */
package com.obdera.createsolar;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.energy.IEnergyStorage;

public class GrowthLampBlockEntity extends BlockEntity {
    /**
     * One Random shared by every lamp, used for target offsets, the chance roll and client
     * particle velocities.
     */
    private static final Random RANDOM = new Random();
    private static final int DAMAGE_INTERVAL = 20;
    /**
     * Converted to ticks when applied, so 3 seconds becomes 60 ticks.
     */
    private static final int UNDEAD_FIRE_SECONDS = 3;
    private static final int FE_CAPACITY = 1000;
    private static final int FE_CONSUMPTION = 3;
    /**
     * Hysteresis pair: a powered lamp at 124 FE stays dark, lights on reaching 125, and then stays
     * lit until energy drops below 25.
     */
    private static final int ACTIVATION_THRESHOLD = 125;
    private static final int DEACTIVATION_THRESHOLD = 25;

    /**
     * Countdown to the next bonemeal pass; a value of 0 or less means the next lit tick bonemeals.
     */
    private int ticksUntilNextBonemeal = 0;
    /**
     * Counts lit ticks toward DAMAGE_INTERVAL. It is not reset when the lamp goes dark, so it
     * resumes where it left off.
     */
    private int damageCounter = 0;
    private boolean redstonePowered = false;
    /**
     * Server-side copy of the block's LIT property, kept in step by updateLitState.
     */
    private boolean lit = false;
    /**
     * receiveEnergy caps this at FE_CAPACITY; ticks and neighbor sharing only lower it or move it
     * between lamps.
     */
    private int energy = 0;

    public GrowthLampBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GROWTH_LAMP.get(), pos, state);
    }

    /**
     * The config is read on every call, so edits apply on the next use. It is clamped to 1..10, so
     * 15 becomes 10 and 0 becomes 1.
     */
    private int getRadius() {
        return Math.min(10, Math.max(1, CreateSolarConfig.GROWTH_LAMP_RADIUS.get()));
    }

    
    /**
     * Floored at 10 ticks between bonemeal passes.
     */
    private int getInterval() {
        return Math.max(10, CreateSolarConfig.GROWTH_LAMP_INTERVAL.get());
    }
    
    /**
     * Number of random positions tried per pass, clamped to 1..20.
     */
    private int getBlocksPerInterval() {
        return Math.min(20, Math.max(1, CreateSolarConfig.GROWTH_LAMP_BLOCKS_PER_INTERVAL.get()));
    }
    
    private float getBonemealChance() {
        // Clamped to 0..1 and cast to float so it can be compared directly with nextFloat.
        return (float) Math.min(1.0, Math.max(0.0, CreateSolarConfig.GROWTH_LAMP_BONEMEAL_CHANCE.get()));
    }
    
    private int getInitialDelay() {
        // Negative config values become 0, which means the first pass happens on the first lit
        // tick.
        return Math.max(0, CreateSolarConfig.GROWTH_LAMP_INITIAL_DELAY.get());
    }
    
/**
 * True if the block is in any configured tag or its registry ID is listed. Tag names that fail to
 * parse are skipped, and null or empty lists match nothing.
 */
private boolean matchesFilterLists(BlockState state) {
    Block block = state.getBlock();

    // 1. Verificación por Tags
    List<? extends String> tagNames = CreateSolarConfig.GROWTH_LAMP_FILTER_TAGS.get();
    if (tagNames != null && !tagNames.isEmpty()) {
        for (String tagName : tagNames) {
            ResourceLocation tagLoc = ResourceLocation.tryParse(tagName);
            if (tagLoc != null && state.is(BlockTags.create(tagLoc))) {
                return true;
            }
        }
    }

    // 2. Verificación por IDs de Bloque
    List<? extends String> blockIds = CreateSolarConfig.GROWTH_LAMP_FILTER_BLOCKS.get();
    if (blockIds != null && !blockIds.isEmpty()) {
        // Produces the "namespace:path" form, so config entries must match that string exactly,
        // such as "minecraft:wheat".
        String id = BuiltInRegistries.BLOCK.getKey(block).toString();
        if (blockIds.contains(id)) {
            return true;
        }
    }

return false;
}

/**
 * Applies the configured filter mode: allowlist accepts bonemealable blocks or filter matches, and
 * blocklist accepts anything the filter does not match.
 */
private boolean isBonemealTargetAllowed(BlockState state) {
CreateSolarConfig.FilterMode mode = CreateSolarConfig.GROWTH_LAMP_FILTER_MODE.get();
boolean matchesFilter = matchesFilterLists(state);
boolean isStandardBonemealable = state.getBlock() instanceof BonemealableBlock;

if (mode == CreateSolarConfig.FilterMode.ALLOWLIST) {
// En modo Allowlist:
// - Permite cualquier bloque que sea BonemealableBlock.
// - Ademas, permite cualquier bloque que cumpla con nuestros filtros.
    return isStandardBonemealable || matchesFilter;
} else {
// En modo Blocklist:
// - Permite cualquier bloque que NO cumpla con nuestros filtros.
    return !matchesFilter;
}
}


    public IEnergyStorage getEnergyStorage() {
        // Each call returns a new handler, but every one of them reads and writes this entity's
        // energy field. Accepted energy is the smaller of the offer and the free room, so 990
        // stored plus an offer of 50 accepts 10. A simulated call returns the same amount without
        // storing it.
        return new IEnergyStorage() {
            @Override
            public int receiveEnergy(int maxReceive, boolean simulate) {
                int accepted = Math.min(maxReceive, FE_CAPACITY - energy);
                if (!simulate && accepted > 0) {
                    energy += accepted;
                    setChanged();
                    // Arriving energy may cross the activation threshold, so the lit state is
                    // re-evaluated immediately.
                    updateLitState();
                }
                return accepted;
            }

            @Override
            public int extractEnergy(int maxExtract, boolean simulate) { return 0; }

            @Override
            public int getEnergyStored() { return energy; }

            @Override
            public int getMaxEnergyStored() { return FE_CAPACITY; }

            @Override
            public boolean canExtract() { return false; }

            @Override
            public boolean canReceive() { return true; }
        };
    }

    private void updateLitState() {
        // Lit logic runs only on the server; clients learn the result through the block state.
        if (level == null || level.isClientSide) return;

        boolean shouldBeLit;
        // Without redstone the lamp turns off regardless of stored energy.
        if (!redstonePowered) {
            shouldBeLit = false;
        } else {
            if (lit) {
                shouldBeLit = energy >= DEACTIVATION_THRESHOLD;
            } else {
                shouldBeLit = energy >= ACTIVATION_THRESHOLD;
            }
        }

        if (shouldBeLit != lit) {
            lit = shouldBeLit;
            BlockState currentState = getBlockState();
            if (currentState.getValue(GrowthLampBlock.LIT) != lit) {
                // Flag 3 notifies neighbors and sends the change to clients, which is what drives
                // the client beam.
                level.setBlock(worldPosition, currentState.setValue(GrowthLampBlock.LIT, lit), 3);
            }
            // When the lamp lights with no countdown pending, the first bonemeal waits for the
            // initial delay instead of firing at once.
            if (lit && ticksUntilNextBonemeal <= 0) {
                ticksUntilNextBonemeal = getInitialDelay();
            }
            setChanged();
        }
    }

    public void setRedstonePowered(boolean powered) {
        // Acts only on a real change, so repeated neighbor updates with the same signal do
        // nothing.
        if (redstonePowered != powered) {
            redstonePowered = powered;
            updateLitState();
        }
    }

    public void refreshRedstoneState() {
        if (level == null || level.isClientSide) return;
        // True if any adjacent block feeds a redstone signal into this position.
        boolean powered = level.hasNeighborSignal(worldPosition);
        setRedstonePowered(powered);
    }

    public void tick() {
        if (level == null) return;
        // The client only shows the beam, by the LIT it is sent.
        if (level.isClientSide) {
            if (getBlockState().getValue(GrowthLampBlock.LIT)) spawnBeamParticles();
            return;
        }

        // Energy drains only while powered, so an unpowered lamp keeps its charge. A remainder
        // below 3, such as 2, is drained straight to 0.
        if (redstonePowered) {
            if (energy >= FE_CONSUMPTION) {
                energy -= FE_CONSUMPTION;
                setChanged();
                updateLitState();
            } else if (energy > 0) {
                energy = 0;
                setChanged();
                updateLitState();
            }
        }

        // Bonemeal runs when the countdown reaches 0 and then reloads it with the interval. An
        // interval of 10 therefore gives a pass every 11 ticks.
        if (lit) {
            if (ticksUntilNextBonemeal <= 0) {
                applyBonemeal();
                ticksUntilNextBonemeal = getInterval();
            } else {
                ticksUntilNextBonemeal--;
            }

            // The pre-increment makes the fire sweep run on the 20th lit tick and every 20th one
            // after that.
            if (++damageCounter >= DAMAGE_INTERVAL) {
                damageCounter = 0;
                setUndeadOnFire();
            }
        }

        // Runs on every server tick, whether or not the lamp is powered or lit.
        shareWithNeighbors();
    }

    /**
     * Each attempt picks an independent position in a cube of side 2r+1 centered on the lamp. For
     * example, r = 3 gives offsets from -3 to 3 on each axis, a 7×7×7 cube; repeats and the lamp's
     * own block can be picked.
     */
    private void applyBonemeal() {
        if (!(level instanceof ServerLevel serverLevel)) return;

        int r = getRadius();
        int attempts = getBlocksPerInterval();
        float chance = getBonemealChance();

        for (int i = 0; i < attempts; i++) {
            int dx = RANDOM.nextInt(2 * r + 1) - r;
            int dy = RANDOM.nextInt(2 * r + 1) - r;
            int dz = RANDOM.nextInt(2 * r + 1) - r;

            BlockPos target = worldPosition.offset(dx, dy, dz);
            BlockState state = serverLevel.getBlockState(target);

            
            if (state.getBlock() instanceof BonemealableBlock bonemealable) {
                // The && chain short-circuits, so the costly ray march and the random roll only
                // happen for valid, allowed targets, and isBonemealSuccess is asked last.
                if (bonemealable.isValidBonemealTarget(serverLevel, target, state) &&
                    isBonemealTargetAllowed(state) &&
                    hasLineOfSightToBlock(target) &&
                    RANDOM.nextFloat() < chance &&
                    bonemealable.isBonemealSuccess(serverLevel, serverLevel.random, target, state)) {
                    
                    bonemealable.performBonemeal(serverLevel, serverLevel.random, target, state);
                    // Sent from the server so every nearby client sees the particles at the block
                    // center.
                    serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                        target.getX() + 0.5, target.getY() + 0.5, target.getZ() + 0.5,
                        3, 0.2, 0.2, 0.2, 0);
                }
            }
        }
    }

    /**
     * Each of the six sides is handled in turn: a neighbor lamp holding less receives half the
     * difference, rounded down. For example, 100 against 40 moves 30, leaving 70 and 70, while a
     * difference of 1 moves nothing. Later sides see the already reduced energy, and a lamp
     * holding more pushes to this one on its own tick.
     */
    private void shareWithNeighbors() {
        if (level == null || energy <= 0) return;
        for (Direction side : Direction.values()) {
            BlockPos neighborPos = worldPosition.relative(side);
            BlockEntity neighborBE = level.getBlockEntity(neighborPos);
            if (neighborBE instanceof GrowthLampBlockEntity neighbor) {
                if (this.energy > neighbor.energy) {
                    int diff = this.energy - neighbor.energy;
                    int toTransfer = diff / 2;
                    if (toTransfer > 0) {
                        this.energy -= toTransfer;
                        neighbor.energy += toTransfer;
                        this.setChanged();
                        neighbor.setChanged();
                        // Both lamps re-check their lit state because the transfer can cross
                        // either threshold.
                        neighbor.updateLitState();
                        this.updateLitState();
                    }
                }
            }
        }
    }

    private void setUndeadOnFire() {
        if (level == null) return;
        int r = getRadius();
        // The block's box grows by r on every side, reaching from pos - r to pos + 1 + r on each
        // axis.
        AABB area = new AABB(worldPosition).inflate(r);
        level.getEntitiesOfClass(LivingEntity.class, area).forEach(entity -> {
            if (entity.getType().is(EntityTypeTags.UNDEAD) && hasLineOfSightToEntity(entity)) {
                // Sets the remaining fire to 60 ticks rather than adding to it, so each sweep
                // resets an undead's burn time.
                entity.setRemainingFireTicks(UNDEAD_FIRE_SECONDS * 20);
                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.sendParticles(ParticleTypes.FLAME,
                            entity.getX(), entity.getY() + 0.5, entity.getZ(),
                            5, 0.3, 0.3, 0.3, 0);
                }
            }
        });
    }

    private boolean hasLineOfSightToEntity(LivingEntity target) {
        if (level == null) return false;
        Vec3 start = new Vec3(worldPosition.getX() + 0.5, worldPosition.getY() + 0.5, worldPosition.getZ() + 0.5);
        // The ray aims at the entity's eye height above its x/z position, and the block at its
        // feet is excluded from blocking.
        Vec3 end = new Vec3(target.getX(), target.getEyeY(), target.getZ());
        return isClearRay(start, end, target.blockPosition());
    }

    private boolean hasLineOfSightToBlock(BlockPos target) {
        if (level == null) return false;
        Vec3 start = new Vec3(worldPosition.getX() + 0.5, worldPosition.getY() + 0.5, worldPosition.getZ() + 0.5);
        Vec3 end = new Vec3(target.getX() + 0.5, target.getY() + 0.5, target.getZ() + 0.5);
        return isClearRay(start, end, target);
    }

    /**
     * Samples points every 0.2 blocks along the ray, excluding both ends. It skips the lamp's and
     * the target's own blocks and fails on the first block that is both solid and occluding. A ray
     * of 0.2 blocks or shorter samples nothing and passes.
     */
    private boolean isClearRay(Vec3 start, Vec3 end, BlockPos targetPos) {
        if (level == null) return true;
        Vec3 direction = end.subtract(start).normalize();
        double distance = start.distanceTo(end);
        double step = 0.2;
        for (double t = step; t < distance; t += step) {
            Vec3 point = start.add(direction.scale(t));
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            if (pos.equals(worldPosition) || pos.equals(targetPos)) continue;
            BlockState state = level.getBlockState(pos);
            if (state.isSolid() && state.canOcclude()) {
                return false;
            }
        }
        return true;
    }

    private void spawnBeamParticles() {
        if (level == null || !level.isClientSide) return;
        // There is a one-in-three chance per client tick of a particle just below the block
        // center. It moves down at 0.5 to 0.7 blocks per tick with a sideways drift of up to
        // ±0.05.
        if (level.random.nextInt(3) == 0) {
            double x = worldPosition.getX() + 0.5;
            double y = worldPosition.getY() - 0.1;
            double z = worldPosition.getZ() + 0.5;
            level.addParticle(ParticleTypes.END_ROD,
                    x, y, z,
                    (RANDOM.nextDouble() - 0.5) * 0.1,
                    -0.5 - RANDOM.nextDouble() * 0.2,
                    (RANDOM.nextDouble() - 0.5) * 0.1);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // These key names are read back in loadAdditional, so renaming one loses that value in
        // existing saves.
        tag.putInt("Energy", energy);
        tag.putBoolean("RedstonePowered", redstonePowered);
        tag.putBoolean("Lit", lit);
        tag.putInt("TicksUntilNextBonemeal", ticksUntilNextBonemeal);
        tag.putInt("DamageCounter", damageCounter);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Missing keys read as 0 or false, so older tags load as an empty, dark lamp.
        energy = tag.getInt("Energy");
        redstonePowered = tag.getBoolean("RedstonePowered");
        lit = tag.getBoolean("Lit");
        ticksUntilNextBonemeal = tag.getInt("TicksUntilNextBonemeal");
        damageCounter = tag.getInt("DamageCounter");
        // Re-reads the neighbor signal so changes made while unloaded are picked up; this does
        // nothing when the level is not yet set.
        refreshRedstoneState();
    }
}
