/*
 * Hooks the mod into the loader when it is constructed. Blocks, block items, block entities, armor
 * materials, the creative tab and Registrate are registered on the mod event bus, and the common
 * config spec is registered with the container. Listeners are added for capability registration
 * and for client setup. The Ponder plugin is added only during client setup, so a dedicated server
 * never builds its storyboard. Every mod-owned id goes through rl, which puts the path under
 * MOD_ID.
 */
package com.obdera.createsolar;

import com.obdera.createsolar.compat.curios.CuriosCompat;
import com.obdera.createsolar.event.SunglassesHelmetHandler;
import com.obdera.createsolar.ponder.GrowthLampPonderScenes;
import com.simibubi.create.foundation.data.CreateRegistrate;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(CreateSolar.MOD_ID)
public class CreateSolar {
    public static final String MOD_ID = "createsolar";

    public static final CreateRegistrate REGISTRATE = CreateRegistrate.create(MOD_ID);

    public CreateSolar(IEventBus modEventBus, ModContainer modContainer) {
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.BLOCK_ITEMS.register(modEventBus);
        ModItems.register();
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModArmorMaterials.ARMOR_MATERIALS.register(modEventBus);
        CreateSolarCreativeTab.register(modEventBus);
        REGISTRATE.registerEventListeners(modEventBus);
        modContainer.registerConfig(ModConfig.Type.COMMON, CreateSolarConfig.SPEC);
        // Capabilities are attached per block-entity type when RegisterCapabilitiesEvent fires on
        // the mod bus. Without this listener, level.getCapability finds neither the lamp's energy
        // storage nor the sculk panel's fluid handler.
        modEventBus.addListener(ModBlockEntities::registerCapabilities);
        modEventBus.addListener((FMLClientSetupEvent event) -> PonderIndex.addPlugin(PONDER_PLUGIN));

        // Both handle the helmet slot, so exactly one of them is registered.
        if (ModList.get().isLoaded("curios")) {
            CuriosCompat.init(modEventBus);
        } else {
            NeoForge.EVENT_BUS.register(SunglassesHelmetHandler.class);
        }
    }

    /**
     * Tells Ponder which mod owns the scenes. It registers one storyboard, "growth_lamp", under
     * the growth lamp's block id, and GrowthLampPonderScenes.growthLamp draws it.
     */
    private static final PonderPlugin PONDER_PLUGIN = new PonderPlugin() {
        @Override
        public String getModId() {
            return MOD_ID;
        }

        @Override
        public void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {
            helper.addStoryBoard(ModBlocks.GROWTH_LAMP.getId(), "growth_lamp", GrowthLampPonderScenes::growthLamp);
        }
    };

    /**
     * Builds an id in this mod's namespace; for example, rl("sunglasses") gives
     * createsolar:sunglasses.
     */
    public static ResourceLocation rl(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
