/*
 * Registers the sunglasses armor material: 1 armor point on the helmet only, enchantability 15,
 * the generic equip sound, no repair ingredient, zero toughness and knockback resistance, and one
 * layer textured from createsolar:sunglasses.
 */
package com.obdera.createsolar;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModArmorMaterials {
    /**
     * The namespace is written out here, and it must stay equal to CreateSolar.MOD_ID.
     */
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, "createsolar");

    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> SUNGLASSES = ARMOR_MATERIALS.register(
            "sunglasses",
            () -> new ArmorMaterial(Map.of(ArmorItem.Type.HELMET, 1), 15, SoundEvents.ARMOR_EQUIP_GENERIC,
                    () -> Ingredient.EMPTY, List.of(new ArmorMaterial.Layer(CreateSolar.rl("sunglasses"))), 0.0F, 0.0F)
    );
}
