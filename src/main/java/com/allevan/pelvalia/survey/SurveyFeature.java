/*
 * Turns survey parameters into a web view screen for the feature identified by the static
 * featureKey. decodeParams builds a SurveyData from JSON with a Json instance taken from the
 * service locator. createLayout and getRedirectionHash then take that SurveyData as their Object
 * argument. createLayout rewrites the URL before handing it to the layout but keys the redirection
 * hash on the raw URL, so it and getRedirectionHash give the same hash for the same input.
 */
package com.allevan.pelvalia.survey;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

import Tc.H_2;
import Tc.m_2;

import kotlin.reflect.KClass;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;

import conditions.ConditionParameter;

import app.di.locator.ServiceLocator;

import app.util.DateParser;

import app.di.binding.BindingParams;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import feature.FeatureBase;

import paths.LocalizedPaths;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import androidx.fragment.app.Fragment;

import localization.LocalizationService2;

import localstorage.LocalStorage;
import app.common.ProjectUrlResolver;

import logging.Logger2;

import strings.StringConcat;

import webview.SurveyWebViewLayout;

import kotlinx.serialization.SerializationException;

public final class SurveyFeature
  extends FeatureBase
{
  public static final SurveyFeature.Companion Companion = new SurveyFeature.Companion();
  /**
   * Read directly by createLayout and getRedirectionHash and copied into key by the constructor,
   * so every instance reports the same key.
   */
  public static final FeatureKey featureKey = new FeatureKey("Pelvalia.Survey", 1);
  public final LocalizationService2 config;
  public final FeatureKey key;
  /**
   * Cast to ProjectUrlResolver in createLayout, so the object passed in must also be a
   * ProjectUrlResolver or that cast throws ClassCastException.
   */
  public final LocalStorage localStorage;
  
  public SurveyFeature(LocalizationService2 paramLocalizationService2, LocalStorage paramLocalStorage)
  {
    config = paramLocalizationService2;
    localStorage = paramLocalStorage;
    key = featureKey;
  }
  
  @Override
  public FeatureKey getFeatureKey()
  {
    return key;
  }
  
  @Override
  public Fragment createLayout(Object paramObject)
    throws UnsupportedEncodingException, NoSuchMethodException
  {
    // Throws ClassCastException if the argument is not a SurveyData, for example a JsonElement
    // that has not yet been through decodeParams.
    SurveyData paramSurveyData = (SurveyData)paramObject;
    m_2.e(paramSurveyData, "params");
    String url = paramSurveyData.url;
    // The URL goes through LocalizedPaths with the localization config first, then through
    // LocalStorage. Only the result of both steps reaches the layout.
    String str = LocalizedPaths.getLocalisedUrlPath(config, url);
    str = ((ProjectUrlResolver) localStorage).resolveUrl(str);
    FeatureKey localFeatureKey = featureKey;
    // Built from the raw url, not from str, so a url of "/poll" gives the same hash here as
    // getRedirectionHash does, whatever the two rewriting steps turn it into.
    RedirectionHash localRedirectionHash = new RedirectionHash(localFeatureKey, url);
    return new SurveyWebViewLayout(new SurveyWebViewLayoutData(str, paramSurveyData.analytics, localRedirectionHash));
  }
  
  @Override
  public RedirectionHash getRedirectionHash(Object paramObject)
  {
    SurveyData paramSurveyData = (SurveyData)paramObject;
    m_2.e(paramSurveyData, "params");
    return new RedirectionHash(featureKey, paramSurveyData.url);
  }
  
  @Override
  public Object decodeParams(JsonElement paramJsonElement)
  {
    m_2.e(paramJsonElement, "params");
    ConditionParameter.Companion localCompanion = ConditionParameter.Companion;
    // The Json used for decoding is looked up by class with Unit.INSTANCE as qualifier and empty
    // BindingParams, and the cast around the lookup assumes the container is also a
    // LocaleSettings.
    LocaleManager localLocaleManager = ServiceLocator.container();
    Object[] arrayOfObject = new Object[0];
    Unit localUnit = Unit.INSTANCE;
    KClass localClass = H_2.a.b(Json.class);
    BindingParams localBindingParams = new BindingParams(Arrays.copyOf(arrayOfObject, 0));
    Json localJson = (Json)DateParser.unwrap(((LocaleSettings)localLocaleManager).resolve(localClass, localUnit, localBindingParams));
    Object localObject;
    // Only SerializationException failures are logged. Any other exception thrown while decoding passes up without a
    // log line.
    try
    {
      localObject = localJson.decodeFromJsonElement(SurveyData.Companion.serializer(), paramJsonElement);
    }
    catch (SerializationException localException)
    {
      // Log the decoding failure before rethrowing it
      Logger2.logError(((LocaleManager)ServiceLocator.container()).logger, StringConcat.concat("JsonElement decoding of ", localCompanion.getClass(), " went wrong: ", localException.getMessage()), null, new Object[0], 6);
      // Rethrowing the caught exception itself keeps its type, so callers still receive a
      // SerializationException.
      throw localException;
    }
    return (SurveyData)localObject;
  }
  
  public static final class Companion {}
}
