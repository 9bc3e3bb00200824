// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class CropBlock extends Block implements BonemealableBlock {
  public static final int MAX_AGE = 7;
  public static final IntegerProperty AGE = IntegerProperty.create("age", 0, MAX_AGE);
  /**
   * No random-tick growth here; crops age only through bonemeal.
   */
  public CropBlock(BlockBehaviour.Properties properties) { super(properties); }
  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(AGE); }
  public boolean isValidBonemealTarget(Level level, BlockPos pos, BlockState state) { return state.getValue(AGE) < MAX_AGE; }
  public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }
  public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
    level.setBlock(pos, state.setValue(AGE, Math.min(MAX_AGE, state.getValue(AGE) + 2 + random.nextInt(4))), 2);
  }
}
