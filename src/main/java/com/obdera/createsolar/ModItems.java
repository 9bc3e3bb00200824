/*
 * Registers the mod's items: three block items through a NeoForge deferred item register in the
 * "createsolar" namespace, each wrapping the matching ModBlocks block, plus a sunglasses helmet
 * registered through CreateSolar.REGISTRATE. The deferred register's entries exist only once it is
 * attached to the mod event bus.
 */
package com.obdera.createsolar;

import com.tterrag.registrate.util.entry.ItemEntry;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items BLOCK_ITEMS =
            DeferredRegister.createItems("createsolar");

    // --- BLOQUES (BlockItems con DeferredItem) ---
    public static final DeferredItem<BlockItem> SOLAR_PANEL = BLOCK_ITEMS.register(
            "solar_panel",
            () -> new BlockItem(ModBlocks.SOLAR_PANEL.get(), new Item.Properties())
    );

    public static final DeferredItem<BlockItem> GROWTH_LAMP = BLOCK_ITEMS.register(
            "growth_lamp",
            () -> new BlockItem(ModBlocks.GROWTH_LAMP.get(), new Item.Properties())
    );

    public static final DeferredItem<BlockItem> SCULK_PANEL = BLOCK_ITEMS.register(
            "sculk_panel",
            () -> new BlockItem(ModBlocks.SCULK_PANEL.get(), new Item.Properties())
    );

   /**
    * Uses the Registrate builder instead of BLOCK_ITEMS. It is a helmet armor item made from
    * ModArmorMaterials.SUNGLASSES with durability 100.
    */
   public static final ItemEntry<ArmorItem> SUNGLASSES = CreateSolar.REGISTRATE.item(
            "sunglasses",p -> new ArmorItem(ModArmorMaterials.SUNGLASSES,ArmorItem.Type.HELMET,p.durability(100))
    ).register();

    // Método vacío para forzar la carga de la clase
    public static void register() { }
}
