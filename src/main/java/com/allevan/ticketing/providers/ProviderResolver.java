/*
 * Creates a TicketProvider for a ProviderInfo by resolving one from the service locator's
 * container with the info's key as qualifier, then configuring it with the info's params.
 */
package com.allevan.ticketing.providers;

import Tc.H_2;
import Tc.m_2;

import kotlin.reflect.KClass;

import app.di.locator.ServiceLocator;

import app.util.DateParser;

import app.di.binding.BindingParams;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import java.util.Arrays;

import logging.Logger2;

import geofence.GeofenceLogger;

import ticketproviders.TicketProvider;
import ticketproviders.TicketProviderFactory;

public final class ProviderResolver
  implements TicketProviderFactory
{
  @Override
  public TicketProvider create(ProviderInfo paramProviderInfo)
  {
    m_2.e(paramProviderInfo, "providerInfo");
    ProviderInfo.Key localKey = paramProviderInfo.key;
    TicketProvider localTicketProvider;
    try
    {
      LocaleManager localLocaleManager = ServiceLocator.container();
      Object[] arrayOfObject = new Object[0];
      KClass localClass = H_2.a.b(TicketProvider.class);
      BindingParams localBindingParams = new BindingParams(Arrays.copyOf(arrayOfObject, 0));
      // The key must match the one a module bound for TicketProvider, as ShowclixModule does with
      // ShowclixProvider.infoKey.
      localTicketProvider = (TicketProvider)DateParser.unwrap(((LocaleSettings)localLocaleManager).resolve(localClass, localKey, localBindingParams));
    }
    catch (Throwable localThrowable)
    {
      // Log the failed lookup before rethrowing it
      GeofenceLogger localPreferences = ((LocaleManager)ServiceLocator.container()).logger;
      String str = localThrowable.getMessage();
      Logger2.logError(localPreferences, "Ticket provider was not resolved for " + localKey + ": " + str, null, new Object[0], 6);
      // The log line carries the key and the message, and then the original Throwable propagates,
      // so no provider is returned on failure.
      throw localThrowable;
    }
    // configure sits outside the try, so its exceptions reach the caller without being logged
    // here.
    localTicketProvider.configure(paramProviderInfo.params);
    return localTicketProvider;
  }
}
