// Stand-in for Minecraft; drawing is a shell.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public final class ModelPart {
  private final Map<String, ModelPart> children;
  public ModelPart(Map<String, ModelPart> children) { this.children = children; }
  /**
   * An unknown name gives null here, where Minecraft throws.
   */
  public ModelPart getChild(String name) { return children.get(name); }
  public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {}
}
