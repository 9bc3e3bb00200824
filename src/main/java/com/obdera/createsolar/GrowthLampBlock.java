/*
 * A growth lamp block with a boolean LIT state, which ModBlocks maps to light level 15. Its
 * GrowthLampBlockEntity is ticked every game tick. The block asks it to re-read redstone whenever
 * a neighbour changes or the lamp is placed.
 */
package com.obdera.createsolar;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class GrowthLampBlock extends Block implements EntityBlock {
    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    public GrowthLampBlock(Properties properties) {
        super(properties);
        // New lamps start unlit.
        registerDefaultState(defaultBlockState().setValue(LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LIT);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new GrowthLampBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the growth lamp type gets a ticker, so the cast can never meet another kind of
        // block entity. The ticker is returned for client and server levels alike.
        return type == ModBlockEntities.GROWTH_LAMP.get() ? (l, pos, s, lamp) -> ((GrowthLampBlockEntity) lamp).tick() : null;
    }

    // Placing it beside a powered block counts too.
    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // Passes its own position as the changed neighbour, only to reuse the redstone refresh at
        // placement.
        neighborChanged(state, level, pos, state.getBlock(), pos, movedByPiston);
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        // The instanceof check skips the refresh when the block entity is missing or of another
        // type.
        if (level.getBlockEntity(pos) instanceof GrowthLampBlockEntity lamp) {
            lamp.refreshRedstoneState();
        }
    }
}
