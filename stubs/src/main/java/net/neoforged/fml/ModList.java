// Stand-in for FML.
package net.neoforged.fml;

import java.util.*;

public class ModList {
  private static final ModList INSTANCE = new ModList();
  private final Set<String> loaded = new HashSet<>();
  public static ModList get() { return INSTANCE; }
  public boolean isLoaded(String modId) { return loaded.contains(modId); }
  /**
   * Only ids passed here count as loaded, whereas FML reports the mods it actually loaded.
   */
  public void setLoaded(String... modIds) { loaded.addAll(List.of(modIds)); }
}
