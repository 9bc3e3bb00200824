// Stand-in for Ponder.
package net.createmod.ponder.foundation;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.*;
import net.minecraft.network.chat.*;

public class PonderScene {
  public String id, title;
  public boolean finished;
  public final List<Component> texts = new ArrayList<>();
  public final List<Consumer<PonderScene>> instructions = new ArrayList<>();
  private final Level world = new Level(true);
  private int next;
  public Level getWorld() { return world; }
  /**
   * Runs one instruction per call, with no tick timing as in Ponder.
   */
  public boolean step() {
    if (next >= instructions.size()) return false;
    instructions.get(next++).accept(this);
    return true;
  }
}
