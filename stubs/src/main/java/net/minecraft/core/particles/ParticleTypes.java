// Stand-in for Minecraft.
package net.minecraft.core.particles;

public class ParticleTypes {
  public static final ParticleOptions HAPPY_VILLAGER = new ParticleOptions() {}, END_ROD = new ParticleOptions() {}, FLAME = new ParticleOptions() {};
}
