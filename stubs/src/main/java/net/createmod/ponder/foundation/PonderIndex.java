// Stand-in for Ponder.
package net.createmod.ponder.foundation;

import java.util.*;
import net.createmod.ponder.api.registration.*;
import net.createmod.ponder.api.scene.*;
import net.minecraft.resources.*;

public class PonderIndex {
  private static final Map<ResourceLocation, List<PonderStoryBoard>> STORY_BOARDS = new HashMap<>();
  public static void addPlugin(PonderPlugin plugin) {
    // The schematic path and tags are dropped; only story boards are kept for each component.
    plugin.registerScenes((component, schematicPath, storyBoard, tags) ->
        STORY_BOARDS.computeIfAbsent(component, key -> new ArrayList<>()).add(storyBoard));
  }
  public static List<PonderScene> compile(ResourceLocation component) {
    return STORY_BOARDS.getOrDefault(component, List.of()).stream().map(storyBoard -> {
      PonderScene scene = new PonderScene();
      storyBoard.program(new SceneBuilder(scene), new SceneBuildingUtil());
      return scene;
    }).toList();
  }
}
