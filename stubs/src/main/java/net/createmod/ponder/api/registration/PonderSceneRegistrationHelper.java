// Stand-in for Ponder.
package net.createmod.ponder.api.registration;

import net.createmod.ponder.api.scene.*;
import net.minecraft.resources.*;

@FunctionalInterface
public interface PonderSceneRegistrationHelper<T> {
  void addStoryBoard(T component, String schematicPath, PonderStoryBoard storyBoard, ResourceLocation... tags);
}
