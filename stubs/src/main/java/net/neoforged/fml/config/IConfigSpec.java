// Stand-in for FML.
package net.neoforged.fml.config;

public interface IConfigSpec {
  void loadDefaults();
}
