/*
 * Registers the Showclix ticketing pieces with the dependency registry: an onboarding page layout,
 * two JSON conditions, a member view model, a member repository, a TicketProvider, a magic-link
 * login command and the ShowclixApi. Each binding pairs a type with a qualifier, so bindings that
 * share a type, such as the two JsonCondition ones, are told apart by their keys. The member view
 * model is built on request: MemberProviderBinding hands the scope to MemberDependencyResolver,
 * which resolves a ShowclixMemberRepository and a LocalStorage and passes them to
 * MemberConstructorRef. The two condition bindings likewise forward to the factory objects they
 * were given.
 */
package com.allevan.ticketing.providers.showclix;

import kotlin.Unit;

import Sc.p_2;

import Tc.H_2;
import Tc.I_2;
import Tc.l_2;
import Tc.m_2;

import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModel;
import app.di2.ScheduleListViewModelProvider;


import app.di2.ActivityBindingFactory;
import app.di2.PerformersDefinitions;
import app.di2.ProviderBindingFactory;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.interfacekit.commands.system.CommandInfo;
import com.allevan.interfacekit.onboarding.pages.OnboardingPageKey;
import com.allevan.ticketing.providers.ProviderInfo;
import com.allevan.ticketing.providers.showclix.conditions.ShowclixLoggedInCondition;
import com.allevan.ticketing.providers.showclix.conditions.ShowclixTicketsCondition;
import com.allevan.ticketing.providers.showclix.login.ShowclixLoginMagicLinkCommand;

import app.commands.CommandFactory;

import app.conditions.JsonCondition;

import app.util.DateParser;

import app.di.binding.BindingParams;
import app.di.registry.BindingRegistry;

import app.di.assembly.BindingsModule;

import app.di.binding.BindingRegistrar;
import app.di.registry.BindingScope;

import app.di.resolver.BindingResolver;

import java.util.Arrays;

import app.onboarding.LayoutProvider;

import localstorage.LocalStorage;


import app.ticketing.showclix.ShowclixMemberRepository;

import app.injection.ServiceBinder;


import showclixui.ShowclixMemberViewModel;
import showclixui.ShowclixOnboardingPage;
import onboarding.PageFactory;

import app.ticketing.showclix.api.ShowclixApi;

import ticketproviders.TicketProvider;

public final class ShowclixModule
  implements BindingsModule
{
  @Override
  public void registerBindings(BindingRegistry paramBindingRegistry)
  {
    ShowclixOnboardingPage.Companion.getClass();
    // The onboarding page is offered as a LayoutProvider keyed by ShowclixOnboardingPage.pageKey,
    // so the onboarding flow reaches it through that key.
    OnboardingPageKey localOnboardingPageKey = ShowclixOnboardingPage.pageKey;
    PageFactory localPageFactory = new PageFactory(2);
    I_2 localFactory = H_2.a;
    KClass localClass = localFactory.b(LayoutProvider.class);
    BindingScope localBindingType = BindingScope.PROVIDER;
    // Every binding below goes through this one registrar. All of them use PROVIDER except
    // ShowclixApi, which is the only SINGLETON registered here.
    BindingRegistrar localBindingRegistrar = (BindingRegistrar)paramBindingRegistry;
    localBindingRegistrar.bind(localClass, localBindingType, localOnboardingPageKey, localPageFactory);
    ShowclixLoggedInCondition.Companion.getClass();
    // Both conditions are bound under JsonCondition, so ShowclixLoggedInCondition.key and
    // ShowclixTicketsCondition.key are what tell them apart.
    ConditionInfo.Key localKey = ShowclixLoggedInCondition.key;
    ServiceBinder localServiceBinder = new ServiceBinder(1);
    ShowclixModule.LoggedInConditionBinding localLoggedInConditionBinding = new ShowclixModule.LoggedInConditionBinding(localServiceBinder);
    localBindingRegistrar.bind(localFactory.b(JsonCondition.class), localBindingType, localKey, localLoggedInConditionBinding);
    ShowclixTicketsCondition.Companion.getClass();
    // localKey is reused here, and it is reassigned only after the logged-in binding has been
    // registered with it; moving this line above that bind would register the logged-in condition
    // under the tickets key.
    localKey = ShowclixTicketsCondition.key;
    PerformersDefinitions localPerformersDefinitions = new PerformersDefinitions((byte)0, 1);
    ShowclixModule.TicketsConditionBinding localTicketsConditionBinding = new ShowclixModule.TicketsConditionBinding(localPerformersDefinitions);
    localBindingRegistrar.bind(localFactory.b(JsonCondition.class), localBindingType, localKey, localTicketsConditionBinding);
    ShowclixModule.MemberConstructorRef localMemberConstructorRef = ShowclixModule.MemberConstructorRef.constructorRef;
    ShowclixModule.MemberDependencyResolver localMemberDependencyResolver = new ShowclixModule.MemberDependencyResolver();
    ShowclixModule.MemberProviderBinding localMemberProviderBinding = new ShowclixModule.MemberProviderBinding(localMemberDependencyResolver);
    // Same ViewModel pattern as SurveyModule: the view model class itself is the qualifier, and
    // MemberProviderBinding builds a new instance through MemberDependencyResolver.
    localBindingRegistrar.bind(localFactory.b(ViewModel.class), localBindingType, ShowclixMemberViewModel.class, localMemberProviderBinding);
    ActivityBindingFactory localActivityBindingFactory = new ActivityBindingFactory(2);
    Unit localUnit = Unit.INSTANCE;
    // The repository is bound with the same Unit.INSTANCE value that MemberDependencyResolver passes when
    // it resolves the repository. Changing either side breaks the member view model lookup.
    localBindingRegistrar.bind(localFactory.b(ShowclixMemberRepository.class), localBindingType, localUnit, localActivityBindingFactory);
    ShowclixProvider.Companion.getClass();
    // TicketProvider is keyed by ShowclixProvider.infoKey. ProviderResolver.create resolves
    // TicketProvider with a ProviderInfo.Key, so a ProviderInfo carrying this key gets this
    // binding and is then configured with its params.
    ProviderInfo.Key localKey1 = ShowclixProvider.infoKey;
    ProviderBindingFactory localProviderBindingFactory = new ProviderBindingFactory(2);
    localBindingRegistrar.bind(localFactory.b(TicketProvider.class), localBindingType, localKey1, localProviderBindingFactory);
    ShowclixLoginMagicLinkCommand.Companion.getClass();
    CommandInfo.Key localKey2 = ShowclixLoginMagicLinkCommand.magicLinkKey;
    ScheduleListViewModelProvider localScheduleListViewModelProvider = new ScheduleListViewModelProvider(1);
    // The magic-link login command is reached as a CommandFactory through
    // ShowclixLoginMagicLinkCommand.magicLinkKey.
    localBindingRegistrar.bind(localFactory.b(CommandFactory.class), localBindingType, localKey2, localScheduleListViewModelProvider);
    // The factory is bound below with Unit.INSTANCE as qualifier, so lookups for ShowclixApi must
    // pass Unit.INSTANCE to match it.
    ShowclixApiFactory localServiceBindings = new ShowclixApiFactory(1);
    // ShowclixApi is the only binding in this module registered as SINGLETON rather than
    // PROVIDER.
    localBindingRegistrar.bind(localFactory.b(ShowclixApi.class), BindingScope.SINGLETON, localUnit, localServiceBindings);
  }
  
  /**
   * No work runs after registration for this module.
   */
  @Override
  public void onBindingsRegistered(BindingResolver paramBindingScope) {}
  
  /**
   * Adapter for the logged-in condition: it forwards the scope and params unchanged to the
   * ServiceBinder and casts the result to JsonCondition, which throws ClassCastException for any
   * other type.
   */
  public static final class LoggedInConditionBinding
    implements p_2
  {
    public final ServiceBinder binder;
    
    public LoggedInConditionBinding(ServiceBinder paramServiceBinder)
    {
      binder = paramServiceBinder;
    }
    
    @Override
    public final Object n(Object paramObject1, Object paramObject2)
    {
      BindingResolver paramBindingScope = (BindingResolver)paramObject1;
      BindingParams paramBindingParams = (BindingParams)paramObject2;
      m_2.e(paramBindingScope, "$this$bindProvider");
      m_2.e(paramBindingParams, "params");
      return (JsonCondition)binder.n(paramBindingScope, paramBindingParams);
    }
  }
  
  public static final class MemberConstructorRef
    extends l_2
    implements p_2
  {
    /**
     * The descriptor lists ShowclixMemberRepository before LocalStorage, matching the order in
     * which n casts its two arguments; swapped arguments fail the first cast.
     */
    public static final MemberConstructorRef constructorRef = new MemberConstructorRef(2, ShowclixMemberViewModel.class, "<init>", "<init>(Lcom/allevan/ticketing/providers/showclix/repository/ShowclixMemberRepository;Lcom/allevan/core/localstorage/LocalStorage;)V", 0);
    
    public MemberConstructorRef(int paramInt1, Class paramClass, String paramString1, String paramString2, int paramInt2)
    {
      super(paramInt1, paramClass, paramString1, paramString2, paramInt2);
    }
    
    @Override
    public final Object n(Object paramObject1, Object paramObject2)
    {
      ShowclixMemberRepository p0 = (ShowclixMemberRepository)paramObject1;
      LocalStorage p1 = (LocalStorage)paramObject2;
      m_2.e(p0, "p0");
      m_2.e(p1, "p1");
      return new ShowclixMemberViewModel(p0, p1);
    }
  }
  
  /**
   * Builds the member view model from the scope alone. Its BindingParams go to m_2.e but are not
   * forwarded to either lookup, and both lookups use Unit.INSTANCE with empty BindingParams.
   */
  public static final class MemberDependencyResolver
    implements p_2
  {
    @Override
    public final Object n(Object paramObject1, Object paramObject2)
    {
      BindingResolver paramBindingScope = (BindingResolver)paramObject1;
      BindingParams paramBindingParams = (BindingParams)paramObject2;
      m_2.e(paramBindingScope, "<this>");
      m_2.e(paramBindingParams, "it");
      ShowclixModule.MemberConstructorRef localMemberConstructorRef = ShowclixModule.MemberConstructorRef.constructorRef;
      Object[] arrayOfObject = new Object[0];
      Unit localUnit = Unit.INSTANCE;
      I_2 localFactory = H_2.a;
      // Resolve both constructor dependencies from the scope
      Object localRepository = DateParser.unwrap(paramBindingScope.resolve(localFactory.b(ShowclixMemberRepository.class), localUnit, new BindingParams(Arrays.copyOf(arrayOfObject, 0))));
      Object[] arrayOfObject1 = new Object[0];
      // LocalStorage is resolved only after the repository lookup has returned, so an exception
      // from the repository lookup stops the build before LocalStorage is requested.
      return localMemberConstructorRef.n(localRepository, DateParser.unwrap(paramBindingScope.resolve(localFactory.b(LocalStorage.class), localUnit, new BindingParams(Arrays.copyOf(arrayOfObject1, 0)))));
    }
  }
  
  /**
   * The provider bound for ShowclixMemberViewModel: it holds the resolver and casts its result to
   * ViewModel.
   */
  public static final class MemberProviderBinding
    implements p_2
  {
    public final ShowclixModule.MemberDependencyResolver resolver;
    
    public MemberProviderBinding(ShowclixModule.MemberDependencyResolver paramMemberDependencyResolver)
    {
      resolver = paramMemberDependencyResolver;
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
  
  /**
   * Adapter for the tickets condition: it passes the scope and params unchanged to the
   * PerformersDefinitions it was given and casts the result to JsonCondition.
   */
  public static final class TicketsConditionBinding
    implements p_2
  {
    public final PerformersDefinitions definitions;
    
    public TicketsConditionBinding(PerformersDefinitions paramPerformersDefinitions)
    {
      definitions = paramPerformersDefinitions;
    }
    
    @Override
    public final Object n(Object paramObject1, Object paramObject2)
    {
      BindingResolver paramBindingScope = (BindingResolver)paramObject1;
      BindingParams paramBindingParams = (BindingParams)paramObject2;
      m_2.e(paramBindingScope, "$this$bindProvider");
      m_2.e(paramBindingParams, "params");
      // Returns whatever the definitions produce for this scope, and the binding itself keeps
      // nothing between calls.
      return (JsonCondition)definitions.invoke(paramBindingScope, paramBindingParams);
    }
  }
}
