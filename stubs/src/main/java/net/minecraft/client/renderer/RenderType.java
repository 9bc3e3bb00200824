// Stand-in for Minecraft, a shell.
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

public class RenderType {
  /**
   * Ignores the texture.
   */
  public static RenderType entityCutoutNoCull(ResourceLocation location) { return new RenderType(); }
}
