// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

public abstract class BlockBehaviour {
  protected final BlockBehaviour.Properties properties;
  protected BlockBehaviour(BlockBehaviour.Properties properties) { this.properties = properties; }
  protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}
  protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {}
  protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
    return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
  }
  protected boolean isSignalSource(BlockState state) { return false; }
  /**
   * Only collision and occlusion are kept; Minecraft's properties also hold strength, sound and
   * map colour.
   */
  public static class Properties {
    boolean hasCollision = true;
    boolean canOcclude = true;
    public static Properties of() { return new Properties(); }
    public Properties noCollission() { hasCollision = false; canOcclude = false; return this; }
    // Lighting is the client's.
    public Properties lightLevel(ToIntFunction<BlockState> lightEmission) { return this; }
  }
}
