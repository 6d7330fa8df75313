/*
 * Runs the draft content toggle command. toParams decodes the command's JSON into toggle params
 * with a Json taken from the service locator, and buildCommand acts on them. Turning off calls the
 * manager's reset directly and shows no alert. Turning on launches Validation in the command's
 * scope on the main dispatcher, which calls validate. validate suspends on the manager's passcode
 * check, turns an exception into a logged refusal, and shows an accepted or refused alert through
 * the navigator, using texts from the localization service.
 */
package app.commands2;

import androidx.fragment.app.Fragment;

import app.commands.JsonCommandFactory;
import app.di.binding.BindingParams;
import app.di.locator.ServiceLocator;
import app.draftcontent.DraftContentManager;
import app.log.Logger2;
import app.util.DateParser;

import com.allevan.interfacekit.commands.system.CommandInfo;
import com.allevan.interfacekit.navigation.route.RouteNavigator;

import conditions.ConditionParameter;

import geofence.GeofenceLogger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import localization.LocalizationService2;

/**
 * InterfaceKit.ToggleDraftContent: {"on": false} turns draft content off; {"on": true, "passcode"}
 * turns it on when the draft content manager accepts the passcode, and an alert tells whether it
 * did.
 */
public final class ToggleDraftContentCommand extends JsonCommandFactory {
    public static final Companion Companion = new Companion();
    public static final CommandInfo.Key KEY = new CommandInfo.Key("InterfaceKit.ToggleDraftContent");
    public final DraftContentManager manager;
    public final RouteNavigator navigator;
    public final LocalizationService2 localization;
    public final GeofenceLogger logger;
    /**
     * The scope that passcode checks are launched in; cancelling it cancels a check that has not
     * yet finished.
     */
    public final CoroutineScope scope;

    public ToggleDraftContentCommand(DraftContentManager manager, RouteNavigator navigator, LocalizationService2 localization, GeofenceLogger logger, CoroutineScope scope) {
        this.manager = manager;
        this.navigator = navigator;
        this.localization = localization;
        this.logger = logger;
        this.scope = scope;
    }

    @Override
    public final ConditionParameter toParams(JsonElement json) {
        Json decoder = (Json) DateParser.unwrap(ServiceLocator.container().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new BindingParams(new Object[0])));
        // A missing "on" or JSON of the wrong shape makes decoding throw; a missing passcode
        // decodes as null.
        return decoder.decodeFromJsonElement(ToggleDraftContentParams.Companion.serializer(), json);
    }

    /**
     * Off turns draft content off at once. On checks the passcode in the command's scope, on the
     * main thread, where its alert shows.
     */
    @Override
    public final Flow buildCommand(ConditionParameter params, Fragment layout) {
        ToggleDraftContentParams toggle = (ToggleDraftContentParams) params;
        if (toggle.getOn()) {
            BuildersKt.launch(this.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new Validation(this, toggle.getPasscode()));
        } else {
            this.manager.reset();
        }
        // The flow emits true at once whichever way the toggle went, before any launched passcode
        // check has finished. The check's outcome is told only by its alert.
        return FlowKt.flowOf(Boolean.TRUE);
    }

    /**
     * Hands the passcode to the draft content manager and tells in an alert whether draft content
     * is on. No passcode, or one that can't be checked (logged), is refused.
     */
    public static final Object validate(ToggleDraftContentCommand command, String passcode, Continuation continuation) {
        ValidateContinuation frame;
        // A frame of this method's own continuation type whose label has its top bit set is
        // reused, and the bit is cleared. Any other continuation is wrapped in a new frame.
        if (continuation instanceof ValidateContinuation && (((ValidateContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ValidateContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ValidateContinuation(command, (ContinuationImpl) continuation);
        }
        Object result = frame.result;
        boolean accepted;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // With no passcode the toggle is refused without calling the manager, but the
                // refused alert still shows.
                if (passcode == null) {
                    accepted = false;
                    break;
                }
                // The command is stored and the label set to 1 before the call, so a resume after
                // suspension lands in case 1 with the command restored.
                frame.L$0 = command;
                frame.label = 1;
                try {
                    result = command.manager.setPasscode(passcode, frame);
                } catch (Exception e) {
                    // An exception thrown synchronously by setPasscode becomes a logged refusal
                    // instead of ending the coroutine.
                    result = command.refused(e);
                }
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                accepted = (Boolean) result;
                break;
            case 1:
                command = frame.L$0;
                try {
                    // A failed resume result is rethrown here and caught, so an asynchronous
                    // failure is also logged and refused. Only Exceptions are caught.
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    result = command.refused(e);
                }
                accepted = (Boolean) result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The chosen prefix names both the title text and the message text, so each outcome needs
        // both keys in the localization service.
        String alert = accepted ? "interfaceKit.toggle_draft_content.signed_in" : "interfaceKit.toggle_draft_content.refused";
        LocalizationService2 localization = command.localization;
        command.navigator.showAlert(localization.localize(alert + ".title"), localization.localize(alert + ".message"), localization.localize("common.ok"), null, null);
        return Unit.INSTANCE;
    }

    /**
     * Logs the failure and answers false, so validate treats a passcode check that could not run
     * the same as a rejected passcode.
     */
    private Boolean refused(Exception e) {
        Logger2.logError(this.logger, "The draft content passcode could not be checked", e, new Object[0], 0);
        return Boolean.FALSE;
    }

    public static final class Companion {
    }

    /** The passcode check launched by an "on" toggle. */
    public static final class Validation implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final ToggleDraftContentCommand command;
        public final String passcode;

        public Validation(ToggleDraftContentCommand command, String passcode) {
            this.command = command;
            this.passcode = passcode;
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            return validate(this.command, this.passcode, continuation);
        }
    }
}
