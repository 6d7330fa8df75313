/*
 * Forms a tree of text style nodes in which each node knows its parent and supplies one key.
 * buildPath joins the keys from the root down to the node, optionally with a sub key. Both
 * resolution routes use that path: resolveComposeStyle reads the lookup from the current
 * composition, and resolve goes through TextStyleRepository from the service locator.
 */
package com.allevan.interfacekit.textstyle.subsystem;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import collections.CollectionsHelper;

import androidx.compose.ui.text.font.AndroidTypeface_androidKt;

import androidx.compose.ui.text.font.FontFamilyKt;

import androidx.compose.runtime.Composer;

import styling.TextStyleLookup;

import runtime.Preconditions;
import runtime.ReflectionSupport;

import android.graphics.Typeface;

import com.google.android.gms.internal.measurement.PackedValues;

import java.util.ArrayList;
import java.util.Arrays;

import styling.TextStyleLookupKt;

import app.di.locator.ServiceLocator;

import app.locale.LocaleManager;

import app.di.binding.BindingParams;

import app.util.DateParser;

public abstract class TextStyleNode
{
  public final TextStyleNode parent;
  
  public TextStyleNode(TextStyleNode paramTextStyleNode)
  {
    this.parent = paramTextStyleNode;
  }
  
  // Style path from the root node down to this node, optionally followed by a sub key
  public final ArrayList<String> buildPath(String paramString)
  {
    ArrayList localArrayList = new ArrayList();
    TextStyleNode localParent = this.parent;
    if (localParent != null) {
      // Ancestors are asked with a null sub key, so the sub key appears only once, at the very
      // end. For example, a title node under topBar, called with "color", yields the parent's keys
      // followed by "topBar", "title", "color".
      localArrayList.addAll(localParent.buildPath(null));
    }
    localArrayList.add(getStyleKey());
    if (paramString != null) {
      localArrayList.add(paramString);
    }
    return localArrayList;
  }
  
  public abstract String getStyleKey();
  
  public final TextStyle resolveComposeStyle(String paramString, ResolvedTextStyle.TextStyleType paramTextStyleType, ResolvedTextStyle[] paramArrayOfResolvedTextStyle, Composer paramComposer)
  {
    // This start must be matched by the endReplaceableGroup call before returning, otherwise the
    // composer's group structure is corrupted.
    paramComposer.startReplaceableGroup(946310300);
    // The extra styles are passed as a list copied from the array, together with the path and
    // requested type.
    ResolvedTextStyle resolvedStyle = (ResolvedTextStyle)((TextStyleLookup)paramComposer.consume(TextStyleLookupKt.getLocalTextStyles())).lookup(buildPath(paramString), paramTextStyleType, CollectionsHelper.toList(Arrays.copyOf(paramArrayOfResolvedTextStyle, paramArrayOfResolvedTextStyle.length)));
    Object defaultStyle = TextStyle.Companion.getDefault();
    long fontSize = PackedValues.pack(resolvedStyle.getFontSize(), 4294967296L);
    Typeface typeface = resolvedStyle.typeface;
    // Only the resolved font size and typeface feed the returned Compose style.
    TextStyle composeTextStyle = ComposeTextStyles.textStyle(fontSize, FontFamilyKt.FontFamily(AndroidTypeface_androidKt.Typeface(typeface)));
    paramComposer.endReplaceableGroup();
    return composeTextStyle;
  }
  
  /**
   * Resolves the style outside composition through the repository, with the same path as the
   * Compose route.
   */
  public final ResolvedTextStyle resolve(String paramString, ResolvedTextStyle.TextStyleType paramTextStyleType, ResolvedTextStyle... paramVarArgs)
  {
    Preconditions.checkParameter(paramTextStyleType, "textStyle");
    return ((TextStyleRepository)DateParser.unwrap(((LocaleManager)ServiceLocator.getContainer()).resolve(ReflectionSupport.factory.kotlinClass(TextStyleRepository.class), Unit.INSTANCE, new BindingParams(new Object[0])))).resolveStyle(buildPath(paramString), paramTextStyleType, Arrays.copyOf(paramVarArgs, paramVarArgs.length));
  }
}
