// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour {
  private BlockState defaultBlockState;
  public Block(BlockBehaviour.Properties properties) {
    super(properties);
    StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
    createBlockStateDefinition(builder);
    // Only one state is built here, holding each added property's first value, while Minecraft
    // builds every combination of values.
    registerDefaultState(new BlockState(this, builder.values));
  }
  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
  protected final void registerDefaultState(BlockState state) { defaultBlockState = state; }
  public final BlockState defaultBlockState() { return defaultBlockState; }
  public String getDescriptionId() { ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this); return "block." + id.getNamespace() + "." + id.getPath(); }
}
