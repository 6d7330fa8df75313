/*
 * Resolves LocalizationService2 from the captured LocaleSettings when invoked, passing the
 * captured qualifier and a copy of the captured arguments. TagsAdapter wraps it in a Lazy, so the
 * lookup happens on first use rather than when the adapter is built.
 */
package app.tags;

import util.DateParser;

import kotlin.Unit;

import kotlin.jvm.internal.Reflection;

import localization.LocalizationService2;

import kotlin.jvm.functions.Function0;

import app.di.binding.BindingParams;

import kotlin.reflect.KClass;

import app.locale.LocaleSettings;

import java.util.Arrays;

public final class TagsLazyProvider implements Function0 {

  public final LocaleSettings localeSettings;

  public final Unit unit;

  public final Object[] args;

  @Override
  public final Object invoke() {
    KClass kClass = Reflection.getOrCreateKotlinClass(LocalizationService2.class);
    BindingParams params = new BindingParams(Arrays.copyOf(args, args.length));
    return DateParser.unwrap(localeSettings.get(kClass, unit, params));
  }

  public TagsLazyProvider(LocaleSettings localeSettings, Unit unit, Object[] args) {
    this.localeSettings = localeSettings;
    this.unit = unit;
    this.args = args;
  }
}
