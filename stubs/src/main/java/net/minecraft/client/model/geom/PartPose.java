// Stand-in for Minecraft.
package net.minecraft.client.model.geom;

public final class PartPose {
  public static final PartPose ZERO = new PartPose();
}
