// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.function.*;
import net.minecraft.core.particles.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public class ServerLevel extends Level {
  private final MinecraftServer server;
  public ServerLevel(MinecraftServer server) { super(false); this.server = server; }
  public MinecraftServer getServer() { return server; }
  public void setDayTime(long time) { dayTime = time; }
  public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) { this.raining = raining; this.thundering = thundering; }
  public void tick(BooleanSupplier hasTimeLeft) {
    dayTime++;
    tickBlockEntities();
    players().forEach(player -> NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player)));
  }
  /**
   * Sends nothing and returns 0; Minecraft returns how many players it sent to.
   */
  public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
    return 0;
  }
}
