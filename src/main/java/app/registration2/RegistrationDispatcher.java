/*
 * Runs one of four single-argument callbacks. Id 0 handles events from the registration page
 * through three flags on the fragment: authenticated, completed and pendingAuthenticationJob. It
 * reads and updates these flags and then calls closeIfFinished, so the screen can close only after
 * both a completion event and authentication have been seen. Id 1 steps a bottom sheet down on
 * back press. Id 2 forwards a click to a BackClickListener. Any other id opens the app's system
 * settings page and tracks that. Every branch returns Unit.INSTANCE.
 */
package app.registration2;

import logging.Logger2;

import kotlin.Unit;

import strings.StringConcat;

import kotlin.jvm.functions.Function1;

import collect.ClassReferenceFactory;
import collect.Reflection;

import kotlin.reflect.KClass;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.U_2;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.allevan.core.metrics.ScreenNameAnalytics;
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo;
import com.allevan.pelvalia.registration.model.CompletionData;
import com.allevan.pelvalia.registration.model.RegistrationData;
import com.allevan.pelvalia.registration.model.RegistrationLayoutData;
import com.allevan.pelvalia.registration.model.RegistrationResponse;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlinx.serialization.json.Json;

import app.util.DateParser;

import conditions.ConditionParameter;

import app.onboarding3.RegistrationViewModel;

import app.di.binding.BindingParams;

import app.di.locator.ServiceLocator;

import app.di.container.DefaultContainer;

import kotlinx.serialization.SerializationException;

import geofence.GeofenceLogger;

import tracking.TrackKt;

import sheets.SheetFragment;

import app.toolbar.BackClickListener;

import permissions.PermissionFragment;

/**
 * Single-argument callbacks shared by several screens; {@link #id} selects which one runs.
 */
public final class RegistrationDispatcher implements Function1 {
    /**
     * 0 needs a RegistrationFragment target, 1 a SheetFragment, 2 a BackClickListener, and any
     * other value a PermissionFragment; a mismatched target fails its cast.
     */
    public final int id;
    public final Object target;

    public RegistrationDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        Object target = this.target;
        switch (this.id) {
            case 0:
                {
                    // Handles an event posted by the registration web page.
                    RegistrationResponse response = (RegistrationResponse) o;
                    String event = response.getType();
                    // The hash picks a case and equals then confirms the exact string, so a
                    // colliding or unknown type exits through done and does nothing.
                    int hashCode = event.hashCode();
                    RegistrationFragment fragment = (RegistrationFragment) target;
                    JsonElement payload = response.getData();
                    // Three exits: break done skips everything, break restarted jumps to the
                    // restart launch, and a plain break leaves only the switch and runs the
                    // completion block.
                    done: {
                        restarted: {
                            switch (hashCode) {
                                case -2143803236:
                                    if (!event.equals("deviceLinkingRestarted")) {
                                        break done;
                                    }
                                    // Both "Restarted" events skip the completion block and only
                                    // relaunch the registration.
                                    break restarted;
                                case -2132673077:
                                    if (!event.equals("deviceLinkingComplete")) {
                                        break done;
                                    }
                                    // Both "Complete" events share the completion block below.
                                    break;
                                case -829171080:
                                    if (!event.equals("activationRestarted")) {
                                        break done;
                                    }
                                    break restarted;
                                case 1234870383:
                                    if (!event.equals("activationComplete")) {
                                        break done;
                                    }
                                    break;
                                case 1810109845:
                                    {
                                        if (!event.equals("attendeeAuthenticated")) {
                                            break done;
                                        }
                                        // An authentication has arrived, so any job started by the
                                        // completion block to wait for it is cancelled and
                                        // cleared.
                                        Job pendingJob = fragment.pendingAuthenticationJob;
                                        if (pendingJob != null) {
                                            pendingJob.cancel(null);
                                        }
                                        fragment.pendingAuthenticationJob = null;
                                        // A repeated authentication event does not save or track
                                        // again; it only re-checks whether the screen can close.
                                        if (fragment.authenticated) {
                                            fragment.closeIfFinished();
                                            return Unit.INSTANCE;
                                        }
                                        // The flag is set before decoding, so if decoding throws,
                                        // a later repeat of this event only calls closeIfFinished.
                                        fragment.authenticated = true;
                                        ConditionParameter.Companion companion = ConditionParameter.Companion;
                                        DefaultContainer services = ServiceLocator.container();
                                        Object[] noParams = new Object[0];
                                        Unit unit = Unit.INSTANCE;
                                        ClassReferenceFactory factory = Reflection.factory;
                                        KClass jsonClass = factory.getOrCreateKotlinClass(Json.class);
                                        Object[] paramsCopy = Arrays.copyOf(noParams, 0);
                                        BindingParams params = new BindingParams(paramsCopy);
                                        Json json = (Json) DateParser.unwrap(((DefaultContainer) services).resolve(jsonClass, unit, params));
                                        Object decoded;
                                        try {
                                            // A payload that does not match RegistrationData is
                                            // logged at level 6 and rethrown, so nothing is saved
                                            // or tracked.
                                            decoded = json.decodeFromJsonElement(RegistrationData.Companion.serializer(), payload);
                                        } catch (SerializationException e) {
                                            Logger2.log(ServiceLocator.container().logger,
                                                    StringConcat.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ",
                                                    e.getMessage()), null, new Object[0], 6);
                                            throw e;
                                        }
                                        RegistrationData data = (RegistrationData) decoded;
                                        DefaultContainer analyticsServices = ServiceLocator.container();
                                        RegistrationLayoutData layoutData = (RegistrationLayoutData) fragment.getLayoutData();
                                        FeatureInfo featureInfo = layoutData.featureInfo;
                                        ScreenNameAnalytics analytics;
                                        // The screen name for tracking comes from featureInfo
                                        // params; a missing featureInfo, missing params or any
                                        // parsing error leaves analytics null.
                                        if (featureInfo != null) {
                                            JsonElement featureParams = featureInfo.getParams();
                                            if (featureParams != null) {
                                                try {
                                                    DefaultContainer paramServices = ServiceLocator.container();
                                                    Object[] noParamArgs = new Object[0];
                                                    KClass paramJsonClass = factory.getOrCreateKotlinClass(Json.class);
                                                    Object[] paramArgsCopy = Arrays.copyOf(noParamArgs, 0);
                                                    BindingParams paramBinding = new BindingParams(paramArgsCopy);
                                                    Json paramJson = (Json) DateParser.unwrap(((DefaultContainer) paramServices).resolve(paramJsonClass, unit, paramBinding));
                                                    Object decodedParams;
                                                    try {
                                                        decodedParams = paramJson.decodeFromJsonElement(RegistrationLayoutData.Params.Companion.serializer(),
                                                                featureParams);
                                                    } catch (SerializationException e) {
                                                        GeofenceLogger logger = ServiceLocator.container().logger;
                                                        Class companionClass = companion.getClass();
                                                        String message = e.getMessage();
                                                        Logger2.log(logger,
                                                                "JsonElement decoding of " + companionClass + " went wrong: "
                                                                + message, null, new Object[0], 6);
                                                        // This rethrow is caught by the outer Throwable
                                                        // handler, so bad params never stop the registration
                                                        // from being saved.
                                                        throw e;
                                                    }
                                                    analytics = ((RegistrationLayoutData.Params) decodedParams).analytics;
                                                } catch (Throwable t) {
                                                    // Logged at level 2 with the layout identifier, and
                                                    // tracking goes ahead without a screen name.
                                                    Logger2.log(ServiceLocator.container().logger,
                                                            "Error parsing FeatureParamsAnalytics " + layoutData.identifier, t,
                                                            new Object[0], 2);
                                                    analytics = null;
                                                }
                                            } else {
                                                analytics = null;
                                            }
                                        } else {
                                            analytics = null;
                                        }
                                        String screenName = analytics != null ? analytics.getScreenName() : null;
                                        // The event is tracked even when screenName is null.
                                        TrackKt.track(analyticsServices, new RegistrationFragment.UserRegistrationEvent(screenName));
                                        RegistrationViewModel viewModel = fragment.getViewModel();
                                        // The registration is saved before closeIfFinished, so the
                                        // saved data is in place when the screen can close.
                                        viewModel.registrationManager.saveRegistration(data);
                                        fragment.closeIfFinished();
                                        break done;
                                    }
                                default:
                                    break done;
                            }
                            // Activation or device linking completed.
                            if (fragment.completed) {
                                fragment.closeIfFinished();
                                return Unit.INSTANCE;
                            }
                            fragment.completed = true;
                            // Authentication state is only worked out when it is unknown and
                            // nothing is already waiting for it.
                            if (!fragment.authenticated && fragment.pendingAuthenticationJob == null) {
                                try {
                                    ConditionParameter.Companion companion = ConditionParameter.Companion;
                                    DefaultContainer services = ServiceLocator.container();
                                    Object[] noParams = new Object[0];
                                    Unit unit = Unit.INSTANCE;
                                    KClass jsonClass = Reflection.factory.getOrCreateKotlinClass(Json.class);
                                    Object[] paramsCopy = Arrays.copyOf(noParams, 0);
                                    BindingParams params = new BindingParams(paramsCopy);
                                    Json json = (Json) DateParser.unwrap(((DefaultContainer) services).resolve(jsonClass, unit, params));
                                    Object decoded;
                                    try {
                                        decoded = json.decodeFromJsonElement(CompletionData.Companion.serializer(), payload);
                                    } catch (SerializationException e) {
                                        GeofenceLogger logger = ServiceLocator.container().logger;
                                        Class companionClass = companion.getClass();
                                        String message = e.getMessage();
                                        Logger2.log(logger, "JsonElement decoding of " + companionClass + " went wrong: " + message, null,
                                                new Object[0], 6);
                                        throw e;
                                    }
                                    // When the payload says no authentication is needed, the
                                    // screen can close without an attendeeAuthenticated event.
                                    if (!((CompletionData) decoded).requiresAuthentication) {
                                        fragment.authenticated = true;
                                    }
                                } catch (SerializationException e) {
                                    fragment.pendingAuthenticationJob = j0_2.A(U_2.a(fragment.getViewModel()), null, null, new PendingAuthenticationCoroutine(fragment, null), 3);
                                }
                            }
                            // Called whatever the decode outcome; it closes only if the flags
                            // allow.
                            fragment.closeIfFinished();
                            break done;
                        }
                        // Activation or device linking restarted.
                        j0_2.A(k2_2.f(fragment.getViewLifecycleOwner()), Dispatchers.getMain(), null, new RestartRegistrationCoroutine(fragment, null), 2);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Back press on a bottom sheet: step the sheet down before leaving the screen.
                    OnBackPressedCallback callback = (OnBackPressedCallback) o;
                    SheetFragment sheet = (SheetFragment) target;
                    BottomSheetBehavior behavior = sheet.bottomSheetBehavior;
                    // BottomSheetBehavior states: 3 expanded, 4 collapsed, 5 hidden, 6 half
                    // expanded. So expanded goes to collapsed, collapsed or half expanded goes to
                    // hidden, and any other state leaves the screen.
                    int state = behavior.getState();
                    if (state != 3) {
                        if (state != 4 && state != 6) {
                            // The callback is disabled first so the activity's back press is not
                            // routed back to it.
                            callback.setEnabled(false);
                            FragmentActivity activity = sheet.getActivity();
                            if (activity != null) {
                                activity.onBackPressed();
                            }
                        } else {
                            behavior.setState(5);
                        }
                    } else {
                        behavior.setState(4);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    View view = (View) o;
                    ((BackClickListener) target).onClick(view);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Opens the system settings page of this app.
                    View view = (View) o;
                    Context context = ((PermissionFragment) target).getActivity();
                    if (context != null) {
                        Intent intent = new Intent();
                        // The data URI has the form package:<app package name>, which opens this
                        // app's details page.
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                    }
                    // Tracked even when the fragment has no activity and nothing was opened.
                    TrackKt.track(ServiceLocator.container(), new PermissionFragment.OpenSettingsEvent());
                    return Unit.INSTANCE;
                }
        }
    }

    /** Hands a decoded message of the registration page's script bridge to the callback. */
    public final Object dispatch(Object message) {
        // Uses the same id routing as invoke, so the result is Unit.INSTANCE unless a cast or
        // decode throws.
        return invoke(message);
    }
}
