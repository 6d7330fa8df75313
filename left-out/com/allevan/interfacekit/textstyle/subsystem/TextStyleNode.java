package com.allevan.interfacekit.textstyle.subsystem;

import di.NoQualifier;

import uitext.ComposeTextStyle;

import collections.CollectionsHelper;

import config.ConfigFlow;

import fonts.ConvertingCollector;

import composition.ComposerScope;

import styling.TextStyleLookup;

import runtime.Preconditions;
import runtime.ReflectionSupport;

import android.graphics.Typeface;

import com.google.android.gms.internal.measurement.PackedValues;

import java.util.ArrayList;
import java.util.Arrays;

import themeui.CompositionLocals;

import core.CoreServices;

import app.locale.LocaleManager;

import binding.BindingParams;

import support.ResolveResults;

/**
 * Node in a tree of style keys. A null parent marks the root, whose key starts every path.
 */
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
    // Ancestors get no sub key, so it appears only once, at the end. For example, root "app", then
    // topBar, then title, with "bold" gives [app, topBar, title, bold].
    ArrayList localArrayList = new ArrayList();
    TextStyleNode localParent = this.parent;
    if (localParent != null) {
      localArrayList.addAll(localParent.buildPath(null));
    }
    localArrayList.add(getStyleKey());
    if (paramString != null) {
      localArrayList.add(paramString);
    }
    return localArrayList;
  }
  
  public abstract String getStyleKey();
  
  public final ComposeTextStyle resolveComposeStyle(String paramString, ResolvedTextStyle.TextStyleType paramTextStyleType, ResolvedTextStyle[] paramArrayOfResolvedTextStyle, ComposerScope paramComposer)
  {
    // Every path from startGroup must reach endGroup, so no early return may sit between them.
    paramComposer.startGroup(946310300);
    // The lookup reads the textStyles composition local, so this only works during composition.
    ResolvedTextStyle resolvedStyle = (ResolvedTextStyle)((TextStyleLookup)paramComposer.consume(CompositionLocals.textStyles)).lookup(buildPath(paramString), paramTextStyleType, CollectionsHelper.toList(Arrays.copyOf(paramArrayOfResolvedTextStyle, paramArrayOfResolvedTextStyle.length)));
    Object defaultStyle = ComposeTextStyle.Default;
    long fontSize = PackedValues.pack(resolvedStyle.getFontSize(), 4294967296L);
    Typeface typeface = resolvedStyle.typeface;
    ComposeTextStyle composeTextStyle = new ComposeTextStyle(fontSize, new ConvertingCollector(new ConfigFlow(typeface)), 16777181);
    paramComposer.endGroup();
    return composeTextStyle;
  }
  
  public final ResolvedTextStyle resolve(String paramString, ResolvedTextStyle.TextStyleType paramTextStyleType, ResolvedTextStyle... paramVarArgs)
  {
    Preconditions.checkParameter(paramTextStyleType, "textStyle");
    // This runs outside composition and resolves the repository context from the core container on
    // every call.
    return ((RepositoryContext)ResolveResults.unwrap(((LocaleManager)CoreServices.getContainer()).resolve(ReflectionSupport.factory.kotlinClass(RepositoryContext.class), NoQualifier.INSTANCE, new BindingParams(new Object[0])))).resolveStyle(buildPath(paramString), paramTextStyleType, Arrays.copyOf(paramVarArgs, paramVarArgs.length));
  }
}
