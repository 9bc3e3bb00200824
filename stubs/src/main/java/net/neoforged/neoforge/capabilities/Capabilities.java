// Stand-in for NeoForge.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.energy.*;
import net.neoforged.neoforge.fluids.capability.*;

public final class Capabilities {
  public static final class EnergyStorage {
    public static final BlockCapability<IEnergyStorage, Direction> BLOCK = BlockCapability.createSided(ResourceLocation.fromNamespaceAndPath("neoforge", "energy"), IEnergyStorage.class);
  }
  public static final class FluidHandler {
    public static final BlockCapability<IFluidHandler, Direction> BLOCK = BlockCapability.createSided(ResourceLocation.fromNamespaceAndPath("neoforge", "fluid_handler"), IFluidHandler.class);
  }
}
