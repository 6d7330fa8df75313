/*
 * Registers the content feature's twelve bindings into a registry. Each binding is keyed by a
 * class, given a BindingLifetime and Unit.INSTANCE, and paired with a Function2 that receives the
 * binding scope and parameters when the type is requested. Four types are SINGLETON and the other
 * eight are PROVIDER. After registration the module does nothing further with the scope it is
 * handed.
 */
package app.content.di;

import Fc.Unit;

import Sc.Function2;

import Tc.Reflection;

import app.assembly.CoreBindings;
import app.assembly.FeatureBindings;

import app.commands.BindingDefinition;
import app.commands.CommandDefinition;

import app.content.archive.ContentArchiveOpener;

import app.deferredcommand.ContentHistoryFactory;

import app.files.ContentApplier;
import app.files.ContentHandler;
import app.files.ContentHistory;
import app.files.ContentNotifier;
import app.files.ContentSelector;
import app.files.ContentSource;

import app.modules.ContentModuleBindings;
import app.modules.ServiceBinder;

import app.onboarding3.OnboardingCommandFactory;
import app.onboarding3.OnboardingModuleFactory;

import apply.ContentApplyException;

import com.allevan.core.content.initialcontent.RunConfiguration;

import features.ContentFeatures;

import injection.BindingsModule;

import manager.ContentManager;

import onboarding.OnboardingCommand;

import registrar.BindingLifetime;
import registrar.BindingRegistrar;

import registry.BindingRegistry;

import repository.RepositoryContext;

import scope.BindingScope;

public final class ContentModule implements BindingsModule {

    @Override
    public final void registerBindings(BindingRegistry bindingRegistry) {
        // The registry must actually be a BindingRegistrar. Any other implementation throws
        // ClassCastException here, before a single binding is added.
        BindingRegistrar registrar = (BindingRegistrar) bindingRegistry;

        // archive client
        Function2 archiveClientReference = ArchiveClientFactory.INSTANCE;
        // The type keyed by ContentArchiveOpener is served by ArchiveClientResolver, which builds
        // an ArchiveClient from the scope's ZipClient and Json through ArchiveClientFactory.
        registrar.register(Reflection.factory.getOrCreateKotlinClass(ContentArchiveOpener.class), BindingLifetime.PROVIDER, Unit.INSTANCE, new ArchiveClientResolver());

        //ContentSource
        Function2 contentSourceFactory = new ContentModuleBindings(5);
        // ContentSource, ContentHandler, RepositoryContext and RunConfiguration are the four
        // registered with SINGLETON lifetime. Every other binding in this method uses PROVIDER.
        registrar.register(Reflection.factory.getOrCreateKotlinClass(ContentSource.class), BindingLifetime.SINGLETON, Unit.INSTANCE, contentSourceFactory);

        //ContentHandler
        Function2 contentHandlerFactory = new ServiceBinder(4);
        registrar.register(Reflection.factory.getOrCreateKotlinClass(ContentHandler.class), BindingLifetime.SINGLETON, Unit.INSTANCE, contentHandlerFactory);

        // Repo context
        Function2 repositoryContextFactory = new CommandDefinition(7);
        registrar.register(Reflection.factory.getOrCreateKotlinClass(RepositoryContext.class), BindingLifetime.SINGLETON, Unit.INSTANCE, repositoryContextFactory);

        //ContentApplier
        Function2 contentApplierFactory = new BindingDefinition(9);
        registrar.register(Reflection.factory.getOrCreateKotlinClass(ContentApplier.class), BindingLifetime.PROVIDER, Unit.INSTANCE, contentApplierFactory);

        //RunConfiguration
        Function2 runConfigurationFactory = new CoreBindings(3);
        registrar.register(Reflection.factory.getOrCreateKotlinClass(RunConfiguration.class), BindingLifetime.SINGLETON, Unit.INSTANCE, runConfigurationFactory);

        //ContentManager
        Function2 contentManagerReference = ContentManagerFactory.INSTANCE;
        // Lookups keyed by ContentManager get the DefaultContentManager that
        // ContentManagerResolver assembles from four other bindings, which must be registered
        // somewhere for the resolution to succeed.
        registrar.register(Reflection.factory.getOrCreateKotlinClass(ContentManager.class), BindingLifetime.PROVIDER, Unit.INSTANCE, new ContentManagerResolver());
        //ContentFeatures
        Function2 contentFeaturesFactory = new FeatureBindings(5);
        registrar.register(Reflection.factory.getOrCreateKotlinClass(ContentFeatures.class), BindingLifetime.PROVIDER, Unit.INSTANCE, contentFeaturesFactory);

        //ContentSelector
        Function2 contentSelectorFactory = new OnboardingModuleFactory(5);
        registrar.register(Reflection.factory.getOrCreateKotlinClass(ContentSelector.class), BindingLifetime.PROVIDER, Unit.INSTANCE, contentSelectorFactory);

        //OnboardingCommand
        Function2 onboardingCommandFactory = new OnboardingCommandFactory(2);
        registrar.register(Reflection.factory.getOrCreateKotlinClass(OnboardingCommand.class), BindingLifetime.PROVIDER, Unit.INSTANCE, onboardingCommandFactory);

        //ContentHistory
        Function2 contentHistoryFactory = new ContentHistoryFactory(3);
        registrar.register(Reflection.factory.getOrCreateKotlinClass(ContentHistory.class), BindingLifetime.PROVIDER, Unit.INSTANCE, contentHistoryFactory);

        //ContentNotifier
        Function2 contentNotifierFactory = new ContentApplyException(3);
        // Because the factory is held in a Function2 variable, the ContentApplyException class
        // must implement Function2 for this registration to compile.
        registrar.register(Reflection.factory.getOrCreateKotlinClass(ContentNotifier.class), BindingLifetime.PROVIDER, Unit.INSTANCE, contentNotifierFactory);
    }

    /**
     * No work is done once bindings exist, and the scope argument is ignored.
     */
    @Override
    public final void onBindingsRegistered(BindingScope bindingScope) {
    }
}
