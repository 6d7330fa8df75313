package app.inbox;

import Tc.H_2;
import Tc.m_2;

import app.common.ProjectUrlResolver;
import app.conditions.ConditionSetEvaluator;
import app.di.binding.BindingParams;
import app.di.resolver.BindingResolver;
import app.util.DateParser;

import com.allevan.interfacekit.inbox.InboxViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import localization.LocalizationService2;

import timezone.TimeZoneSource;

/**
 * Builds the inbox view model (the inbox kind of ActivityBindingFactory); its scope runs on the IO
 * dispatcher.
 */
public final class InboxViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindingResolver bindingScope = (BindingResolver) obj;
        BindingParams it = (BindingParams) obj2;
        m_2.e(bindingScope, "$this$bindViewModel");
        m_2.e(it, "it");
        return new InboxViewModel((InboxRepository) DateParser.unwrap(bindingScope.resolve(H_2.a.b(InboxRepository.class), Unit.INSTANCE, new BindingParams(new Object[0]))), (ProjectUrlResolver) DateParser.unwrap(bindingScope.resolve(H_2.a.b(ProjectUrlResolver.class), Unit.INSTANCE, new BindingParams(new Object[0]))), (TimeZoneSource) DateParser.unwrap(bindingScope.resolve(H_2.a.b(TimeZoneSource.class), Unit.INSTANCE, new BindingParams(new Object[0]))), (LocalizationService2) DateParser.unwrap(bindingScope.resolve(H_2.a.b(LocalizationService2.class), Unit.INSTANCE, new BindingParams(new Object[0]))), (ConditionSetEvaluator) DateParser.unwrap(bindingScope.resolve(H_2.a.b(ConditionSetEvaluator.class), Unit.INSTANCE, new BindingParams(new Object[0]))), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    }
}
