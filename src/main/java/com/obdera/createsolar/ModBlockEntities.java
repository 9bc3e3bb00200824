/*
 * Registers block-entity types for the solar panel, the growth lamp and the sculk panel, and
 * exposes two of them as capabilities. The lamp is exposed as an energy storage and the sculk
 * panel as a fluid handler. Each type's supplier calls get() on its block holder, which works
 * because block registration runs before block-entity types.
 */
package com.obdera.createsolar;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "createsolar");

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SolarPanelBlockEntity>> SOLAR_PANEL = BLOCK_ENTITIES.register("solar_panel",
            () -> BlockEntityType.Builder.of(SolarPanelBlockEntity::new, ModBlocks.SOLAR_PANEL.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GrowthLampBlockEntity>> GROWTH_LAMP = BLOCK_ENTITIES.register("growth_lamp",
            () -> BlockEntityType.Builder.of(GrowthLampBlockEntity::new, ModBlocks.GROWTH_LAMP.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SculkPanelBlockEntity>> SCULK_PANEL = BLOCK_ENTITIES.register("sculk_panel",
            () -> BlockEntityType.Builder.of(SculkPanelBlockEntity::new, ModBlocks.SCULK_PANEL.get()).build(null));

    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The side argument is ignored, so every face and a null side get the same object. The
        // solar panel has no capability here; it pushes energy into the block below it instead.
        event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, GROWTH_LAMP.get(), (lamp, side) -> lamp.getEnergyStorage());
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, SCULK_PANEL.get(), (panel, side) -> panel.getFluidHandler());
    }
}
