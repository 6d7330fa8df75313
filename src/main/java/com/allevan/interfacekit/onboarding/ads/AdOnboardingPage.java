/*
 * Builds the ad page of onboarding from JSON parameters. parseParams decodes the JSON into
 * AdOnboardingPageData with a Json instance taken from the service locator. createLayout then
 * picks a random ad whose image the ImageService already knows and wraps it, with analytics and
 * the page id, in an AdOnboardingFragment. If no ad qualifies, the page cannot be built and
 * createLayout throws RequirementsException.
 */
package com.allevan.interfacekit.onboarding.ads;

import logging.Logger2;

import app.onboarding.BaseLayoutProvider;

import kotlin.Unit;

import collections.CollectionUtils;

import strings.StringConcat;

import app.imageservice.ImageService;

import runtime.Preconditions;
import runtime.ReflectionSupport;

import com.allevan.core.metrics.ItemNameIdAnalytics;
import com.allevan.interfacekit.onboarding.pages.OnboardingPageKey;
import com.allevan.interfacekit.onboarding.pages.ui.OnboardingPageLayoutData;

import app.onboarding.ad.AdOnboardingFragment;

import app.pageid.PageIdProvider;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import app.di.binding.BindingParams;

import kotlin.reflect.KClass;

import kotlinx.serialization.json.Json;

import conditions.ConditionParameter;

import app.di.locator.ServiceLocator;

import kotlinx.serialization.SerializationException;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import app.util.DateParser;

import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

public final class AdOnboardingPage
  extends BaseLayoutProvider
{
  public static final Companion Companion = new Companion();
  public static final OnboardingPageKey pageKey = new OnboardingPageKey("InterfaceKit.OnboardingPage.Ad", 1);
  /**
   * Used only to ask whether an ad's image is known, and ads whose image is not known are never
   * chosen.
   */
  public final ImageService eligibility;
  
  public AdOnboardingPage(ImageService paramImageService)
  {
    this.eligibility = paramImageService;
  }
  
  /**
   * Returns null when no entry qualifies. Each unknown pick is retried on the list without that
   * entry, so recursion depth can grow with list length. For example, with [A, B, C] where only
   * C's image is known, a draw of B recurses on [A, C]. A draw of A then recurses on [C], which
   * returns C.
   */
  public final AdOnboardingData findEligibleData(List<AdOnboardingData> paramList)
  {
    if (paramList.isEmpty()) {
      return null;
    }
    AdOnboardingData localAdOnboardingData = (AdOnboardingData)CollectionsKt.random(paramList, Random.Default);
    // Drop entries whose image is not known yet and try the remaining ones
    if (!this.eligibility.isImageKnown(localAdOnboardingData.image)) {
      return findEligibleData(CollectionUtils.without((Iterable)paramList, localAdOnboardingData));
    }
    return localAdOnboardingData;
  }
  
  @Override
  public final PageIdProvider createLayout(ConditionParameter conditionParameter, String pageId)
    throws BaseLayoutProvider.LayoutException.RequirementsException, NoSuchMethodException
  {
    // The cast assumes the parameter came from parseParams, and any other ConditionParameter type
    // fails here with ClassCastException.
    AdOnboardingPageData pageData = (AdOnboardingPageData)conditionParameter;
    Preconditions.checkParameter(pageData, "params");
    Preconditions.checkParameter(pageId, "pageId");
    AdOnboardingData adOnboardingData = findEligibleData(pageData.getAds());
    // Null here means the ad list was empty or none of its images were known.
    if (adOnboardingData == null) {
      throw new LayoutException.RequirementsException();
    }
    ItemNameIdAnalytics itemAnalytics = adOnboardingData.analytics;
    AdOnboardingPageData.Analytics pageAnalytics = pageData.getAnalytics();
    // The feature name is null when the page data has no analytics block, while the item name and
    // id always come from the chosen ad.
    return new AdOnboardingFragment(new AdOnboardingLayoutData(new AdOnboardingLayoutData.Analytics(itemAnalytics.getItemName(), itemAnalytics.getItemId(), pageAnalytics != null ? pageAnalytics.getFeatureName() : null), adOnboardingData.image, adOnboardingData.accessibilityLabel, adOnboardingData.autoCloseTimeout, adOnboardingData.onTap, new OnboardingPageLayoutData(pageId, null)));
  }
  
  @Override
  public final boolean isEnabled()
  {
    // This provider reports itself as disabled.
    return false;
  }
  
  @Override
  public final ConditionParameter parseParams(JsonElement jsonElement)
  {
    Preconditions.checkParameter(jsonElement, "params");
    ConditionParameter.Companion companion = ConditionParameter.Companion;
    // The Json decoder is resolved from the container with no qualifier and an empty parameter
    // list.
    LocaleSettings settings = ServiceLocator.getContainer();
    Object[] parameters = new Object[0];
    Unit qualifier = Unit.INSTANCE;
    KClass jsonClass = ReflectionSupport.factory.kotlinClass(Json.class);
    BindingParams bindingParams = new BindingParams(Arrays.copyOf(parameters, 0));
    Json json = (Json)DateParser.unwrap(((LocaleManager)settings).resolve(jsonClass, qualifier, bindingParams));
    Object decoded;
    try {
      decoded = json.decodeFromJsonElement(AdOnboardingPageData.Companion.serializer(), jsonElement);
    } catch (SerializationException exception) {
      Logger2.logError(((LocaleManager)ServiceLocator.getContainer()).logger,
          StringConcat.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()), null,
          new Object[0], 6);
      throw exception;
    }
    return (AdOnboardingPageData)decoded;
  }
  
  public static final class Companion {}
}
