/*
 * Registers one creative-mode tab in the "createsolar" namespace through a deferred register. The
 * tab uses a translated title and the solar panel item as its icon, and it lists four mod items.
 * Its entries are only created once register has attached the register to the mod event bus.
 */
package com.obdera.createsolar;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CreateSolarCreativeTab {
    private static final DeferredRegister<CreativeModeTab> TAB_REGISTER = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "createsolar");

    /**
     * The builder supplier and the icon and displayItems lambdas run later, when the registry and
     * the tab contents are built. That is why the item holders can be read with get() here even
     * though ModItems fills them through its own registers.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN_TAB = TAB_REGISTER.register("main",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.createsolar.main"))
                    .icon(() -> new ItemStack(ModItems.SOLAR_PANEL.get()))
                    .displayItems((params, output) -> {
                        // The order of these accept calls is the order the items appear in the
                        // tab.
                        output.accept(ModItems.SOLAR_PANEL.get());
                        output.accept(ModItems.SCULK_PANEL.get());
                        output.accept(ModItems.GROWTH_LAMP.get());
                        output.accept(ModItems.SUNGLASSES.get());
                    
                    }).build());

    /**
     * Must be called with the mod event bus during mod construction, or the tab never reaches the
     * creative-tab registry.
     */
    public static void register(IEventBus modEventBus) {
        TAB_REGISTER.register(modEventBus);
    }
}
