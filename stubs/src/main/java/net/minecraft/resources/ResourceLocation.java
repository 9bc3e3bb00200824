// Stand-in for Minecraft.
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {
  /**
   * No character check here; Minecraft throws on an invalid namespace or path.
   */
  public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
  public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
  // Null for text that is no valid id.
  public static ResourceLocation tryParse(String location) {
    String[] parts = location.contains(":") ? location.split(":", 2) : new String[] {"minecraft", location};
    return parts[0].matches("[a-z0-9_.-]*") && parts[1].matches("[a-z0-9/._-]*") ? new ResourceLocation(parts[0], parts[1]) : null;
  }
  public String toString() { return getNamespace + ":" + getPath; }
}
