package com.allevan.pelvalia.survey;

import Ee.b_2;

import Fc.D_2;

import Tc.H_2;
import Tc.m_2;

import ad.c_2;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;

import conditionparams.ConditionParameter;

import core.CoreServices;

import dates.DateParser;

import dibinding.BindingParams;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import feature.FeatureBase;

import interop.InteropLinks;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import layout.Layout2;

import localization.LocalizationService2;

import localstorage.LocalStorage;

import logging.Logger2;

import app.data.StringFormat;

import webview.SurveyWebViewLayout;

import ze.g_2;

/**
 * Feature that shows a survey URL in a web view. Its params arrive as JSON and are decoded into
 * SurveyData.
 */
public final class SurveyFeature
  extends FeatureBase
{
  public static final SurveyFeature.Companion Companion = new SurveyFeature.Companion();
  public static final FeatureKey featureKey = new FeatureKey("Pelvalia.Survey", 1);
  public final LocalizationService2 config;
  public final FeatureKey key;
  public final LocalStorage localStorage;
  
  public SurveyFeature(LocalizationService2 paramLocalizationService2, LocalStorage paramLocalStorage)
  {
    config = paramLocalizationService2;
    localStorage = paramLocalStorage;
    // key is always the shared featureKey, so every instance reports the same key.
    key = featureKey;
  }
  
  @Override
  public FeatureKey getFeatureKey()
  {
    return key;
  }
  
  @Override
  public Layout2 createLayout(Object paramObject)
    throws UnsupportedEncodingException, NoSuchMethodException
  {
    // Any params object that is not SurveyData fails here with ClassCastException.
    SurveyData paramSurveyData = (SurveyData)paramObject;
    m_2.e(paramSurveyData, "params");
    String url = paramSurveyData.url;
    // The URL goes through InteropLinks with the localization config first, then through
    // LocalStorage. Only the result of both steps reaches the layout.
    String str = InteropLinks.resolve(config, url);
    str = localStorage.resolveUrl(str);
    FeatureKey localFeatureKey = featureKey;
    // The hash uses the raw url from the params, not the resolved one, so it equals what
    // redirectionHash returns for the same SurveyData.
    RedirectionHash localRedirectionHash = new RedirectionHash(localFeatureKey, url);
    return new SurveyWebViewLayout(new SurveyWebViewLayoutData(str, paramSurveyData.analytics, localRedirectionHash));
  }
  
  @Override
  public RedirectionHash redirectionHash(Object paramObject)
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
    LocaleManager localLocaleManager = CoreServices.container();
    Object[] arrayOfObject = new Object[0];
    D_2 localUnit = D_2.a;
    c_2 localClass = H_2.a.b(b_2.class);
    BindingParams localBindingParams = new BindingParams(Arrays.copyOf(arrayOfObject, 0));
    // The JSON decoder is looked up from the core container on every call; the feature does not
    // hold it.
    b_2 localJson = (b_2)DateParser.unwrap(((LocaleSettings)localLocaleManager).resolve(localClass, localUnit, localBindingParams));
    Object localObject;
    // Only g_2 failures are logged. Any other exception thrown while decoding passes up without a
    // log line.
    try
    {
      localObject = localJson.d(SurveyData.Companion.serializer(), paramJsonElement);
    }
    catch (g_2 localException)
    {
      // Log the decoding failure before rethrowing it
      Logger2.log(((LocaleSettings)CoreServices.container()).preferences, StringFormat.join("JsonElement decoding of ", localCompanion.getClass(), " went wrong: ", localException.getMessage()), null, new Object[0], 6);
      throw localException;
    }
    return (SurveyData)localObject;
  }
  
  public static final class Companion {}
}
