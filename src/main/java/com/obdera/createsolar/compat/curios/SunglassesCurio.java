/*
 * Applies the sunglasses' armor-material stats to an entity while they sit in a curio slot: on
 * equip, head-type defense, toughness and knockback resistance each become a flat transient
 * attribute modifier, and on unequip all three are removed again by their fixed ids. Both hooks
 * return early on the client, so attribute changes happen only on the server. The two private
 * helpers just wrap one attribute and one modifier in the multimap the AttributeMap bulk methods
 * take.
 */
package com.obdera.createsolar.compat.curios;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.obdera.createsolar.CreateSolar;
import com.obdera.createsolar.ModItems;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class SunglassesCurio implements ICurioItem {

    /**
     * Equip and unequip share these ids; removal finds the modifiers by them.
     */
    private static final ResourceLocation ARMOR_MODIFIER_ID = CreateSolar.rl("curios_sunglasses_armor");
    private static final ResourceLocation TOUGHNESS_MODIFIER_ID = CreateSolar.rl("curios_sunglasses_toughness");
    private static final ResourceLocation KNOCKBACK_MODIFIER_ID = CreateSolar.rl("curios_sunglasses_knockback");

    @Override
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        var entity = slotContext.entity();
        if (entity.level().isClientSide) return;

        ArmorItem armorItem = ModItems.SUNGLASSES.get();
        ArmorMaterial material = armorItem.getMaterial().value();
        ArmorItem.Type type = armorItem.getType();

        // Defense is looked up for this item's own armor type, falling back to 0 if the material
        // has no entry for it.
        int defense = material.defense().getOrDefault(type, 0);
        float toughness = material.toughness();
        float knockbackResistance = material.knockbackResistance();

        AttributeMap attributes = entity.getAttributes();

        // A stat of 0 adds no modifier; for example, a material with no toughness grants armor
        // alone.
        if (defense > 0) {
            // ADD_VALUE adds the raw number, so a defense of 2 adds 2 armor points.
            AttributeModifier armorMod = new AttributeModifier(ARMOR_MODIFIER_ID, defense, AttributeModifier.Operation.ADD_VALUE);
            attributes.addTransientAttributeModifiers(createSingleModifierMap(Attributes.ARMOR, armorMod));
        }

        if (toughness > 0) {
            AttributeModifier toughMod = new AttributeModifier(TOUGHNESS_MODIFIER_ID, toughness, AttributeModifier.Operation.ADD_VALUE);
            attributes.addTransientAttributeModifiers(createSingleModifierMap(Attributes.ARMOR_TOUGHNESS, toughMod));
        }

        if (knockbackResistance > 0) {
            AttributeModifier knockMod = new AttributeModifier(KNOCKBACK_MODIFIER_ID, knockbackResistance, AttributeModifier.Operation.ADD_VALUE);
            attributes.addTransientAttributeModifiers(createSingleModifierMap(Attributes.KNOCKBACK_RESISTANCE, knockMod));
        }
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        var entity = slotContext.entity();
        if (entity.level().isClientSide) return;

        AttributeMap attributes = entity.getAttributes();

        // All three removals are attempted even if equip skipped some because their stat was 0.
        attributes.removeAttributeModifiers(createRemovalMap(Attributes.ARMOR, ARMOR_MODIFIER_ID));
        attributes.removeAttributeModifiers(createRemovalMap(Attributes.ARMOR_TOUGHNESS, TOUGHNESS_MODIFIER_ID));
        attributes.removeAttributeModifiers(createRemovalMap(Attributes.KNOCKBACK_RESISTANCE, KNOCKBACK_MODIFIER_ID));
    }

    private static Multimap<Holder<Attribute>, AttributeModifier> createSingleModifierMap(Holder<Attribute> attribute, AttributeModifier modifier) {
        Multimap<Holder<Attribute>, AttributeModifier> map = HashMultimap.create();
        map.put(attribute, modifier);
        return map;
    }

    /**
     * AttributeMap removal goes by attribute and modifier id, so the 0.0 amount and the operation
     * here have no effect on what is removed.
     */
    private static Multimap<Holder<Attribute>, AttributeModifier> createRemovalMap(Holder<Attribute> attribute, ResourceLocation id) {
        Multimap<Holder<Attribute>, AttributeModifier> map = HashMultimap.create();
        map.put(attribute, new AttributeModifier(id, 0.0, AttributeModifier.Operation.ADD_VALUE));
        return map;
    }
}
