/*
 * Gives the top bar's style node the key "topBar" and requires a non-null parent. Its nested title
 * child produces paths ending in "topBar", "title".
 */
package com.allevan.interfacekit.textstyle.subsystem;

import runtime.Preconditions;

public final class TopBarTextStyle extends TextStyleNode {
  /**
   * Created with this node as parent, so its path extends this node's path by "title".
   */
  public final TitleTextStyle titleStyle = new TitleTextStyle(this);
  
  public TopBarTextStyle(TextStyleNode paramTextStyleNode)
  {
    super(paramTextStyleNode);
    Preconditions.checkParameter(paramTextStyleNode, "parent");
  }
  
  @Override
  public final String getStyleKey()
  {
    return "topBar";
  }
  
  public static final class TitleTextStyle extends TextStyleNode {
    @Override
    public final String getStyleKey()
    {
      return "title";
    }
    
    public TitleTextStyle(TextStyleNode paramTextStyleNode)
    {
      super(paramTextStyleNode);
    }
  }
}
