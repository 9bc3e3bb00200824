// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.*;
import net.minecraft.locale.*;

public class MutableComponent implements Component {
  private final String text;
  private final boolean translatable;
  private final List<Component> siblings = new ArrayList<>();
  MutableComponent(String text, boolean translatable) { this.text = text; this.translatable = translatable; }
  public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
  /**
   * Drops the style, which Minecraft keeps on the component.
   */
  public MutableComponent withStyle(ChatFormatting format) { return this; }
  public String getString() {
    StringBuilder builder = new StringBuilder(translatable ? Language.getInstance().getOrDefault(text) : text);
    siblings.forEach(sibling -> builder.append(sibling.getString()));
    return builder.toString();
  }
}
