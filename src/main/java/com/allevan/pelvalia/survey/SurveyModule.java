/*
 * Registers the survey feature and its view model with the dependency registry. The feature goes
 * to FeatureRegistry under SurveyFeature.featureKey, and the view model is bound for ViewModel
 * with SurveyViewModel.class as qualifier. When that binding is asked for, SurveyProviderBinding
 * hands the scope to SurveyDependencyResolver. That resolver resolves a LocalStorage and an
 * AttendeeService and gives them to SurveyConstructorRef, which builds the SurveyViewModel.
 */
package com.allevan.pelvalia.survey;

import kotlin.Unit;

import Sc.p_2;

import Tc.H_2;
import Tc.I_2;
import Tc.l_2;
import Tc.m_2;

import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModel;

import app.attendee.AttendeeService;

import app.util.DateParser;

import app.di.binding.BindingParams;
import app.di.registry.BindingRegistry;

import app.di.assembly.BindingsModule;

import app.di.binding.BindingRegistrar;
import app.di.registry.BindingScope;

import app.di.resolver.BindingResolver;


import java.util.Arrays;

import localstorage.LocalStorage;

import features.FeatureRegistry;

import surveymodel.SurveyViewModel;

public final class SurveyModule
  implements BindingsModule
{
  @Override
  public void registerBindings(BindingRegistry paramBindingRegistry)
  {
    SurveyFeature.Companion.getClass();
    FeatureRegistry.register(paramBindingRegistry, SurveyFeature.featureKey, new SurveyFeatureFactory(1));
    SurveyConstructorRef localSurveyConstructorRef = SurveyConstructorRef.constructorRef;
    SurveyDependencyResolver localSurveyDependencyResolver = new SurveyDependencyResolver();
    SurveyProviderBinding localSurveyProviderBinding = new SurveyProviderBinding(localSurveyDependencyResolver);
    KClass localClass = H_2.a.b(ViewModel.class);
    // PROVIDER scope with SurveyViewModel.class as the key: ViewModel is also bound elsewhere,
    // such as by ShowclixModule for ShowclixMemberViewModel, so a lookup must pass
    // SurveyViewModel.class as its qualifier to ask for this binding.
    BindingScope localBindingType = BindingScope.PROVIDER;
    ((BindingRegistrar)paramBindingRegistry).bind(localClass, localBindingType, SurveyViewModel.class, localSurveyProviderBinding);
  }
  
  /**
   * Nothing runs after registration for this module.
   */
  @Override
  public void onBindingsRegistered(BindingResolver paramBindingScope) {}
  
  public static final class SurveyConstructorRef
    extends l_2
    implements p_2
  {
    /**
     * The descriptor lists LocalStorage before AttendeeService, the same order in which n casts
     * its two arguments; passing them the other way round fails the first cast.
     */
    public static final SurveyConstructorRef constructorRef = new SurveyConstructorRef(2, SurveyViewModel.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/pelvalia/services/attendee/AttendeeService;)V", 0);
    
    public SurveyConstructorRef(int paramInt1, Class paramClass, String paramString1, String paramString2, int paramInt2)
    {
      super(paramInt1, paramClass, paramString1, paramString2, paramInt2);
    }
    
    @Override
    public final Object n(Object paramObject1, Object paramObject2)
    {
      LocalStorage p0 = (LocalStorage)paramObject1;
      AttendeeService p1 = (AttendeeService)paramObject2;
      m_2.e(p0, "p0");
      m_2.e(p1, "p1");
      return new SurveyViewModel(p0, p1);
    }
  }
  
  /**
   * Builds the view model from the scope alone: the incoming BindingParams are passed to m_2.e but
   * are not forwarded to either dependency lookup.
   */
  public static final class SurveyDependencyResolver
    implements p_2
  {
    @Override
    public final Object n(Object paramObject1, Object paramObject2)
    {
      BindingResolver paramBindingScope = (BindingResolver)paramObject1;
      BindingParams paramBindingParams = (BindingParams)paramObject2;
      m_2.e(paramBindingScope, "<this>");
      m_2.e(paramBindingParams, "it");
      SurveyConstructorRef localSurveyConstructorRef = SurveyConstructorRef.constructorRef;
      Object[] arrayOfObject = new Object[0];
      Unit localUnit = Unit.INSTANCE;
      I_2 localFactory = H_2.a;
      // Resolve both constructor dependencies from the scope
      Object localLocalStorage = DateParser.unwrap(paramBindingScope.resolve(localFactory.b(LocalStorage.class), localUnit, new BindingParams(Arrays.copyOf(arrayOfObject, 0))));
      Object[] arrayOfObject1 = new Object[0];
      // AttendeeService is resolved after LocalStorage, as the argument order of n requires. Each
      // lookup uses Unit.INSTANCE as qualifier with empty BindingParams.
      return localSurveyConstructorRef.n(localLocalStorage, DateParser.unwrap(paramBindingScope.resolve(localFactory.b(AttendeeService.class), localUnit, new BindingParams(Arrays.copyOf(arrayOfObject1, 0)))));
    }
  }
  
  /**
   * The provider registered in registerBindings: it holds the resolver and casts whatever the
   * resolver returns to ViewModel, which fails with ClassCastException for any other type.
   */
  public static final class SurveyProviderBinding
    implements p_2
  {
    public final SurveyModule.SurveyDependencyResolver resolver;
    
    public SurveyProviderBinding(SurveyModule.SurveyDependencyResolver paramSurveyDependencyResolver)
    {
      resolver = paramSurveyDependencyResolver;
    }
    
    @Override
    public final Object n(Object paramObject1, Object paramObject2)
    {
      BindingResolver paramBindingScope = (BindingResolver)paramObject1;
      BindingParams paramBindingParams = (BindingParams)paramObject2;
      m_2.e(paramBindingScope, "$this$bindProvider");
      m_2.e(paramBindingParams, "params");
      return (ViewModel)resolver.invoke(paramBindingScope, paramBindingParams);
    }
  }
}
