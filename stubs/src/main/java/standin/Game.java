// Stand-in host: boots the mod as NeoForge does, and runs a small server world for it.
package standin;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.locale.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.config.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.registries.*;

public final class Game {
  static {
    // The bus logs through the Log4j API alone.
    System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
  }
  public final MinecraftServer server = new MinecraftServer();

  // Once per JVM: construction, registries (blocks first), capabilities, configs, setup.
  public static Game boot(Dist dist, String... loadedMods) {
    Game game = new Game();
    IEventBus bus = BusBuilder.builder().build();
    FMLEnvironment.dist = dist;
    ModList.get().setLoaded(loadedMods);
    Language.inject(new Language(new Gson().fromJson(new InputStreamReader(Game.class.getResourceAsStream("/assets/createsolar/lang/en_us.json")), Map.class)));
    ModContainer container = new ModContainer();
    try {
      Class.forName("com.obdera.createsolar.CreateSolar").getConstructor(IEventBus.class, ModContainer.class).newInstance(bus, container);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("No mod", e);
    }
    for (Registry<?> registry : BuiltInRegistries.REGISTRY) bus.post(new RegisterEvent(registry));
    bus.post(new RegisterCapabilitiesEvent());
    // Configs get only their defaults here, unlike NeoForge, which reads each one from its file.
    container.getConfigs().forEach(IConfigSpec::loadDefaults);
    bus.post(new FMLCommonSetupEvent());
    if (dist == Dist.CLIENT) {
      bus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
      bus.post(new FMLClientSetupEvent());
    }
    return game;
  }
  public ServerLevel level() { return server.overworld(); }
  public void tick(int ticks) {
    for (int i = 0; i < ticks; i++) level().tick(() -> true);
  }
  public static void main(String[] args) {
    boot(Dist.CLIENT, "curios");
    for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM)) {
      List<Object> ids = new ArrayList<>();
      registry.forEach(value -> ids.add(((Registry<Object>) registry).getKey(value)));
      System.out.println(registry.key().location().getPath() + "s: " + ids.stream().filter(id -> id.toString().startsWith("createsolar:")).toList());
    }
    CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath("createsolar", "main"));
    System.out.println("creative tab createsolar:main \"" + tab.getDisplayName().getString() + "\", icon " + BuiltInRegistries.ITEM.getKey(tab.getIconItem().getItem()) + ":");
    for (ItemStack stack : tab.getDisplayItems()) {
      System.out.println("  " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + "  " + Component.translatable(stack.getItem().getDescriptionId()).getString());
    }
  }
}
