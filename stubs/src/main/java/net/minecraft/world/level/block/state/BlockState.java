// Stand-in for Minecraft: a block and its property values; hands the game's calls on to the block.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

public class BlockState {
  private final Block block;
  private final Map<Property<?>, Comparable<?>> values;
  public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = values; }
  public Block getBlock() { return block; }
  public boolean is(Block block) { return this.block == block; }
  public boolean is(TagKey<Block> tag) { return tag.contains(block); }
  public boolean hasProperty(Property<?> property) { return values.containsKey(property); }
  /**
   * A missing property throws NullPointerException here; Minecraft throws
   * IllegalArgumentException.
   */
  public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) Objects.requireNonNull(values.get(property), "No property " + property); }
  /**
   * Values are not checked against the property's range and each call builds a new state, unlike
   * Minecraft.
   */
  public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
    getValue(property);
    Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
    changed.put(property, value);
    return new BlockState(block, changed);
  }
  public boolean isAir() { return block == Blocks.AIR; }
  public boolean isSolid() { return block.properties.hasCollision; }
  public boolean canOcclude() { return block.properties.canOcclude; }
  public boolean isSignalSource() { return block.isSignalSource(this); }
  public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) { block.onPlace(this, level, pos, oldState, movedByPiston); }
  public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
    block.neighborChanged(this, level, pos, neighborBlock, neighborPos, movedByPiston);
  }
  public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hitResult) {
    return block.useItemOn(stack, this, level, hitResult.getBlockPos(), player, hand, hitResult);
  }
  public boolean equals(Object o) { return o instanceof BlockState other && block == other.block && values.equals(other.values); }
  public int hashCode() { return Objects.hash(block, values); }
}
