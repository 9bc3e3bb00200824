/*
 * A sculk panel block with an ACTIVE state and a block entity that is ticked every game tick. An
 * item used on the block is passed to SculkPanelBlockEntity.onUse. Its InteractionResult is then
 * mapped to the item-use result type, so the panel can either handle the click or let it through.
 */
package com.obdera.createsolar;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class SculkPanelBlock extends Block implements EntityBlock {
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");

    public SculkPanelBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(ACTIVE, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ACTIVE);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SculkPanelBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the sculk panel type gets a ticker; any other type gets null and is not ticked
        // through this block.
        return type == ModBlockEntities.SCULK_PANEL.get() ? (l, pos, s, panel) -> ((SculkPanelBlockEntity) panel).tick() : null;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // A missing or foreign block entity counts as PASS.
        InteractionResult result = level.getBlockEntity(pos) instanceof SculkPanelBlockEntity panel ? panel.onUse(player, hand, hitResult) : InteractionResult.PASS;
        // PASS falls through to the default block interaction, FAIL stays FAIL, and every other
        // result becomes a success. sidedSuccess gives SUCCESS on the client and CONSUME on the
        // server, which is why a bottle fill on the server reports CONSUME.
        return result == InteractionResult.PASS ? ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION
                : result == InteractionResult.FAIL ? ItemInteractionResult.FAIL : ItemInteractionResult.sidedSuccess(level.isClientSide);
    }
}
