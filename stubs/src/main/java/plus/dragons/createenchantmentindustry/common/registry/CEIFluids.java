// Stand-in for Create Enchantment Industry.
package plus.dragons.createenchantmentindustry.common.registry;

import net.minecraft.world.level.material.*;

public class CEIFluids {
  public static final Fluid EXPERIENCE = new Fluid();
}
