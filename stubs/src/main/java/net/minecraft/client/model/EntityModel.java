// Stand-in for Minecraft, a shell.
package net.minecraft.client.model;

import net.minecraft.world.entity.*;

public abstract class EntityModel<T extends Entity> {
}
