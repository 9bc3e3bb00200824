// Stand-in for Curios.
package top.theillusivec4.curios.api.type.inventory;

import net.minecraft.core.*;

public interface ICurioStacksHandler {
  IDynamicStackHandler getStacks();
  NonNullList<Boolean> getRenders();
}
