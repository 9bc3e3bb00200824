// Stand-in for NeoForge.
package net.neoforged.neoforge.fluids;

import net.minecraft.world.level.material.*;

public final class FluidStack {
  public static final FluidStack EMPTY = new FluidStack(new Fluid(), 0);
  private final Fluid fluid;
  private final int amount;
  public FluidStack(Fluid fluid, int amount) { this.fluid = fluid; this.amount = amount; }
  /**
   * The stored fluid comes back even at amount zero, whereas NeoForge gives the empty fluid then.
   */
  public Fluid getFluid() { return fluid; }
  public int getAmount() { return amount; }
}
