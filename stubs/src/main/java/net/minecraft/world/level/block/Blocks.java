// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;

public class Blocks {
  public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of().noCollission()));
  public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of()));
  /**
   * A plain block here, unlike Minecraft's liquid block holding a lava fluid.
   */
  public static final Block LAVA = register("lava", new Block(BlockBehaviour.Properties.of().noCollission()));
  public static final Block WHEAT = register("wheat", new CropBlock(BlockBehaviour.Properties.of().noCollission()));
  public static final Block REDSTONE_BLOCK = register("redstone_block", new Block(BlockBehaviour.Properties.of()) {
    protected boolean isSignalSource(BlockState state) { return true; }
  });
  private static Block register(String name, Block block) { return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block); }
}
