/*
 * Client-only setup for drawing curio-worn sunglasses: onLayerRegister defines the model layer
 * from the renderer's mesh, and register binds the item to a renderer supplier that bakes that
 * layer when invoked. The layer has to be registered before the supplier bakes it.
 */
package com.obdera.createsolar.compat.curios;

import com.obdera.createsolar.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

@OnlyIn(Dist.CLIENT)
public class CuriosRenderers {

    public static void register() {
        CuriosRendererRegistry.register(ModItems.SUNGLASSES.get(),
                () -> new SunglassesCurioRenderer(
                        Minecraft.getInstance().getEntityModels().bakeLayer(SunglassesCurioRenderer.LAYER)));
    }

    public static void onLayerRegister(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The mesh is wrapped with a 1 by 1 texture size.
        event.registerLayerDefinition(SunglassesCurioRenderer.LAYER,
                () -> LayerDefinition.create(SunglassesCurioRenderer.mesh(), 1, 1));
    }
}
