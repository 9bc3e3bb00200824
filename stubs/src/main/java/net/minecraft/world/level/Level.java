// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.capabilities.*;

public class Level {
  public final boolean isClientSide;
  public final RandomSource random = RandomSource.create();
  private final Map<BlockPos, BlockState> blocks = new HashMap<>();
  private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
  private final List<Entity> entities = new ArrayList<>();
  protected long dayTime;
  protected boolean raining, thundering;
  public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
  public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
  public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
  /**
   * Bit 1 of flags sends neighbour updates; bit 2 is ignored, whereas Minecraft then sends the
   * change to clients.
   */
  public boolean setBlock(BlockPos pos, BlockState state, int flags) {
    BlockState oldState = getBlockState(pos = pos.immutable());
    if (oldState.equals(state)) return false;
    blocks.put(pos, state);
    if (!oldState.is(state.getBlock())) blockEntities.remove(pos);
    if (state.getBlock() instanceof EntityBlock entityBlock && !blockEntities.containsKey(pos)) {
      BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
      blockEntity.setLevel(this);
      blockEntities.put(pos, blockEntity);
    }
    if (blockEntities.containsKey(pos)) blockEntities.get(pos).setBlockState(state);
    if (!isClientSide) state.onPlace(this, pos, oldState, false);
    for (Direction direction : Direction.values()) {
      BlockPos neighbor = pos.relative(direction);
      if ((flags & 1) != 0) getBlockState(neighbor).handleNeighborChanged(this, neighbor, state.getBlock(), pos, false);
    }
    return true;
  }
  public boolean hasNeighborSignal(BlockPos pos) {
    return Arrays.stream(Direction.values()).anyMatch(direction -> getBlockState(pos.relative(direction)).isSignalSource());
  }
  // Only air above.
  public boolean canSeeSky(BlockPos pos) {
    // Any non-air block counts here, even glass, unlike Minecraft, which uses sky light.
    for (BlockPos above = pos.above(); above.getY() < getMaxBuildHeight(); above = above.above()) if (!getBlockState(above).isAir()) return false;
    return true;
  }
  /**
   * Fixed here; Minecraft takes it from the dimension type.
   */
  public int getMaxBuildHeight() { return 320; }
  public long getDayTime() { return dayTime; }
  public int getMoonPhase() { return (int) (dayTime / 24000L % 8L + 8L) % 8; }
  public boolean isRaining() { return raining; }
  public boolean isThundering() { return raining && thundering; }
  public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
    return blockEntities.containsKey(pos) ? capability.getCapability(blockEntities.get(pos), context) : null;
  }
  /**
   * Always appends, even the same entity twice, unlike Minecraft, which rejects a duplicate UUID.
   */
  public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
  public <T extends Entity> List<T> getEntitiesOfClass(Class<T> entityClass, AABB area) {
    return entities.stream().filter(entity -> entityClass.isInstance(entity) && area.contains(entity.getX(), entity.getY(), entity.getZ())).map(entityClass::cast).toList();
  }
  public List<? extends Player> players() { return getEntitiesOfClass(Player.class, new AABB(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7)); }
  public void tickBlockEntities() {
    for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
      BlockEntityTicker<BlockEntity> ticker = ((EntityBlock) blockEntity.getBlockState().getBlock()).getTicker(this, blockEntity.getBlockState(), (BlockEntityType<BlockEntity>) blockEntity.getType());
      if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), blockEntity.getBlockState(), blockEntity);
    }
  }
  /**
   * Always null here; Minecraft's server level returns its server.
   */
  public MinecraftServer getServer() { return null; }
  // For the clients' renderers, which are not rebuilt.
  public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {}
  /**
   * Does nothing here; on a server Minecraft sends the sound to nearby players.
   */
  public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
  public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
}
