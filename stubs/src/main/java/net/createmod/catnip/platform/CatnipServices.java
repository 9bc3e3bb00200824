// Stand-in for Catnip.
package net.createmod.catnip.platform;

import java.util.function.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.loading.*;

public class CatnipServices {
  /**
   * A plain instance, not service-loaded as in Catnip.
   */
  public static final CatnipServices PLATFORM = new CatnipServices();
  public void executeOnClientOnly(Supplier<Runnable> toRun) {
    if (FMLEnvironment.dist == Dist.CLIENT) toRun.get().run();
  }
}
