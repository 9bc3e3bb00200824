/*
 * Registers the solar panel, growth lamp and sculk panel under the createsolar namespace, with
 * default properties apart from light. Light is read from each block's boolean state: a lit lamp
 * emits 15, an active sculk panel emits 7 and the solar panel emits none.
 */
package com.obdera.createsolar;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "createsolar");

    public static final DeferredHolder<Block, SolarPanelBlock> SOLAR_PANEL = BLOCKS.register("solar_panel",
            () -> new SolarPanelBlock(BlockBehaviour.Properties.of()));

    public static final DeferredHolder<Block, GrowthLampBlock> GROWTH_LAMP = BLOCKS.register("growth_lamp",
            () -> new GrowthLampBlock(BlockBehaviour.Properties.of()
                    .lightLevel(state -> state.getValue(GrowthLampBlock.LIT) ? 15 : 0)));

    public static final DeferredHolder<Block, SculkPanelBlock> SCULK_PANEL = BLOCKS.register("sculk_panel",
            () -> new SculkPanelBlock(BlockBehaviour.Properties.of()
                    .lightLevel(state -> state.getValue(SculkPanelBlock.ACTIVE) ? 7 : 0)));
}
