// Stand-in for Ponder.
package net.createmod.ponder.api.scene;

import java.util.function.*;
import net.createmod.ponder.foundation.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class SceneBuilder {
  private final PonderScene scene;
  public SceneBuilder(PonderScene scene) { this.scene = scene; }
  public PonderScene getScene() { return scene; }
  public void title(String sceneId, String title) { scene.id = sceneId; scene.title = title; }
  public void configureBasePlate(int xOffset, int zOffset, int basePlateSize) {}
  public SceneBuilder world() { return this; }
  public SceneBuilder overlay() { return this; }
  public void idle(int ticks) {}
  public void addInstruction(Consumer<PonderScene> callback) { scene.instructions.add(callback); }
  public void markAsFinished() { addInstruction(s -> s.finished = true); }
  // Waiting and fading in are drawing only.
  public void showSection(Predicate<BlockPos> selection, Direction fadeInDirection) {}
  public void setBlock(BlockPos pos, BlockState state, boolean spawnParticles) { addInstruction(s -> s.getWorld().setBlock(pos, state, 2)); }
  /**
   * Duration, placement and pointAt are ignored; the step adds only a translatable text, read from
   * the key that text() sets after this call.
   */
  public TextElementBuilder showText(int duration) {
    TextElementBuilder text = new TextElementBuilder();
    addInstruction(s -> s.texts.add(Component.translatable(text.key)));
    return text;
  }
  public static class TextElementBuilder {
    private String key;
    public TextElementBuilder text(String text) { key = text; return this; }
    public TextElementBuilder placeNearTarget() { return this; }
    public TextElementBuilder pointAt(Vec3 vec) { return this; }
  }
}
