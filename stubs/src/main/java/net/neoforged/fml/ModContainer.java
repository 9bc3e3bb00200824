// Stand-in for FML.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.fml.config.*;

public class ModContainer {
  private final List<IConfigSpec> configs = new ArrayList<>();
  /**
   * The type is ignored and the spec is only added to a list, unlike FML, which wraps it in a
   * ModConfig of that type with its own file.
   */
  public void registerConfig(ModConfig.Type type, IConfigSpec configSpec) { configs.add(configSpec); }
  public List<IConfigSpec> getConfigs() { return configs; }
}
