/*
 * Hooks the sunglasses Curios support into mod startup: init adds common and client setup
 * listeners to the mod bus, adds the model-layer listener only on the client, and registers the
 * gameplay handlers on the global game bus. Common setup attaches the curio behaviour to the item;
 * client setup attaches its renderer.
 */
package com.obdera.createsolar.compat.curios;

import com.obdera.createsolar.ModItems;

import net.createmod.catnip.platform.CatnipServices;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;

import top.theillusivec4.curios.api.CuriosApi;

public class CuriosCompat {

    public static void init(IEventBus modEventBus) {
        modEventBus.addListener(CuriosCompat::commonSetup);
        modEventBus.addListener(CuriosCompat::onClientSetup);

        // The nested supplier means the client-only renderer class is only referenced when running
        // on the client.
        CatnipServices.PLATFORM.executeOnClientOnly(() -> () -> {
            modEventBus.addListener(CuriosRenderers::onLayerRegister);
        });

        NeoForge.EVENT_BUS.register(CuriosEvents.class);
    }

    private static void commonSetup(FMLCommonSetupEvent event) {
        CuriosApi.registerCurio(ModItems.SUNGLASSES.get(), new SunglassesCurio());
    }

    private static void onClientSetup(FMLClientSetupEvent event) {
        CuriosRenderers.register();
    }
}
