// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public final class BlockTags {
  /**
   * Members are fixed in code, not loaded from data packs.
   */
  public static final TagKey<Block> CROPS = create(ResourceLocation.withDefaultNamespace("crops")).add(Blocks.WHEAT);
  public static TagKey<Block> create(ResourceLocation name) { return TagKey.create(Registries.BLOCK, name); }
}
