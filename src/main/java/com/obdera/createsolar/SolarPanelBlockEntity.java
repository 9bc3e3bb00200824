/*
 * Keeps no saved state. ACTIVE is recomputed every tick and no energy is buffered, so whatever the
 * block below refuses is lost.
 */
package com.obdera.createsolar;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;

/**
 * In daylight, seeing the sky, it is ACTIVE and offers FE every tick to the block below it.
 */
public class SolarPanelBlockEntity extends BlockEntity {
    // More than a growth lamp's drain of 3 FE per tick.
    private static final int FE_PER_TICK = 10;

    public SolarPanelBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SOLAR_PANEL.get(), pos, state);
    }

    public void tick() {
        if (level == null || level.isClientSide) return;

        // Daylight is outside the sculk panel's night window.
        long time = level.getDayTime() % 24000L;
        boolean active = (time < 13000 || time > 23000) && level.canSeeSky(worldPosition);

        BlockState state = getBlockState();
        if (state.getValue(SolarPanelBlock.ACTIVE) != active) {
            // Writes the state only when it changes, which avoids a block update every tick. Flag
            // 3 notifies neighbours and sends the change to clients.
            level.setBlock(worldPosition, state.setValue(SolarPanelBlock.ACTIVE, active), 3);
        }

        if (active) {
            IEnergyStorage below = level.getCapability(Capabilities.EnergyStorage.BLOCK, worldPosition.below(), Direction.UP);
            if (below != null) {
                // Offers 10 FE to the block below through its UP face. Passing false for the
                // simulate flag makes the transfer real, and any part refused is dropped.
                below.receiveEnergy(FE_PER_TICK, false);
            }
        }
    }
}
