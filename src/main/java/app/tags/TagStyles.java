/*
 * Color configuration node keyed "tags", with one child node keyed "pill" that takes this node as
 * its parent. TagsAdapter reads the border, background and label colors from that pill node.
 */
package app.tags;

import com.allevan.interfacekit.color.ColorConfiguration;
import com.allevan.interfacekit.color.ColorNode;

public final class TagStyles extends ColorNode {

  public final PillTagStyles pillStyles = new PillTagStyles(this);

  public static final class PillTagStyles extends ColorNode {
    @Override
    public final String key() {
      return "pill";
    }

    public PillTagStyles(ColorNode parent) {
      super(parent);
    }
  }

  @Override
  public final String key() {
    return "tags";
  }

  public TagStyles(ColorConfiguration colors) {
    super(colors);
  }
}
