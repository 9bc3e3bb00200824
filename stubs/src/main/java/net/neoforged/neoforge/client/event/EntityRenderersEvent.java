// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.neoforged.bus.api.*;

public abstract class EntityRenderersEvent extends Event {
  public static class RegisterLayerDefinitions extends EntityRenderersEvent {
    public void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) {
      // The supplier is called at once here, whereas NeoForge stores it and calls it later.
      Minecraft.getInstance().getEntityModels().roots.put(layerLocation, supplier.get());
    }
  }
}
