package app.registration2;

import app.log.Logger2;
import kotlin.Unit;
import strings.StringConcat;
import collect.Reflection;
import collect.ClassReferenceFactory;
import kotlin.reflect.KClass;
import com.allevan.core.metrics.ScreenNameAnalytics;
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo;
import com.allevan.pelvalia.registration.model.CompletionData;
import com.allevan.pelvalia.registration.model.RegistrationData;
import com.allevan.pelvalia.registration.model.RegistrationLayoutData;
import com.allevan.pelvalia.registration.model.RegistrationResponse;
import java.util.Arrays;
import kotlinx.serialization.json.JsonElement;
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

/**
 * Handles the events the registration page posts through its script bridge: the end of the
 * activation or device linking, its restart and the attendee's authentication. (Kind 0 of the
 * R8-merged RegistrationDispatcher, whose other kinds belong to the bottom sheet, the navigation
 * controls and the permission screen.)
 */
public final class RegistrationEventHandler {
    public final RegistrationFragment target;

    public RegistrationEventHandler(RegistrationFragment target) {
        this.target = target;
    }

    public final Object dispatch(Object o) {
        Object target = this.target;
            {
                // Handles an event posted by the registration web page.
                RegistrationResponse response = (RegistrationResponse) o;
                String event = response.getType();
                // The case values are the String hashes of the event names. Each case still
                // compares the full name, so a different event with the same hash falls to
                // done and is ignored.
                int hashCode = event.hashCode();
                RegistrationFragment fragment = (RegistrationFragment) target;
                JsonElement payload = response.getData();
                // There are three exits. break restarted runs the restart code, a plain break
                // out of the switch runs the completion code, and break done skips to the
                // return.
                done: {
                    restarted: {
                        switch (hashCode) {
                            case -2143803236:
                                if (!event.equals("deviceLinkingRestarted")) {
                                    break done;
                                }
                                break restarted;
                            case -2132673077:
                                if (!event.equals("deviceLinkingComplete")) {
                                    break done;
                                }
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
                                    // Once the page reports authentication, no wait for it is
                                    // needed. Any pending job is cancelled before the
                                    // duplicate check.
                                    Job pendingJob = fragment.pendingAuthenticationJob;
                                    if (pendingJob != null) {
                                        pendingJob.cancel(null);
                                    }
                                    fragment.pendingAuthenticationJob = null;
                                    // A repeated authentication event only retries closing.
                                    // Data and analytics are sent once.
                                    if (fragment.authenticated) {
                                        fragment.closeIfFinished();
                                        return Unit.INSTANCE;
                                    }
                                    // This is set before decoding, so a payload that fails to
                                    // decode still leaves the fragment authenticated while the
                                    // exception propagates.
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
                                        // A malformed payload is logged at level 6 and
                                        // rethrown. Nothing is tracked or posted to the view
                                        // model.
                                        decoded = json.decodeFromJsonElement(RegistrationData.Companion.serializer(), payload);
                                    } catch (SerializationException e) {
                                        Logger2.logError(((DefaultContainer) ServiceLocator.container()).logger,
                                                StringConcat.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ",
                                                e.getMessage()), null, new Object[0], 6);
                                        throw e;
                                    }
                                    RegistrationData data = (RegistrationData) decoded;
                                    DefaultContainer analyticsServices = ServiceLocator.container();
                                    RegistrationLayoutData layoutData = (RegistrationLayoutData) fragment.getData();
                                    FeatureInfo featureInfo = layoutData.featureInfo;
                                    ScreenNameAnalytics analytics;
                                    if (featureInfo != null) {
                                        JsonElement featureParams = featureInfo.getParams();
                                        if (featureParams != null) {
                                            // TrackKt settings are optional. Any failure here
                                            // is logged at level 2 and treated as having no
                                            // analytics.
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
                                                    GeofenceLogger logger = ((DefaultContainer) ServiceLocator.container()).logger;
                                                    Class companionClass = companion.getClass();
                                                    String message = e.getMessage();
                                                    Logger2.logError(logger,
                                                            "JsonElement decoding of " + companionClass + " went wrong: "
                                                            + message, null, new Object[0], 6);
                                                    throw e;
                                                }
                                                analytics = ((RegistrationLayoutData.Params) decodedParams).analytics;
                                            } catch (Throwable t) {
                                                Logger2.logError(((DefaultContainer) ServiceLocator.container()).logger,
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
                                    // The screen name is null when the layout has no feature
                                    // info, no params or unreadable params. The event is
                                    // tracked either way.
                                    String screenName = analytics != null ? analytics.getScreenName() : null;
                                    TrackKt.track(analyticsServices, new RegistrationFragment.UserRegistrationEvent(screenName));
                                    RegistrationViewModel viewModel = fragment.getViewModel();
                                    // The data is posted before closeIfFinished, which every
                                    // handled completion or authentication path calls last.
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
                        // The payload is only checked when authentication has not arrived and
                        // no wait for it is running.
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
                                    GeofenceLogger logger = ((DefaultContainer) ServiceLocator.container()).logger;
                                    Class companionClass = companion.getClass();
                                    String message = e.getMessage();
                                    Logger2.logError(logger, "JsonElement decoding of " + companionClass + " went wrong: " + message, null,
                                            new Object[0], 6);
                                    throw e;
                                }
                                // A payload saying no authentication is needed counts as
                                // authenticated, so closing does not wait for
                                // attendeeAuthenticated.
                                if (!((CompletionData) decoded).requiresAuthentication) {
                                    fragment.authenticated = true;
                                }
                            } catch (SerializationException e) {
                                // An undecodable completion payload starts a
                                // PendingAuthenticationCoroutine. Its job is stored, so a
                                // later attendeeAuthenticated cancels it and the check above
                                // does not start a second one.
                                fragment.pendingAuthenticationJob = fragment.awaitAuthentication();
                            }
                        }
                        fragment.closeIfFinished();
                        break done;
                    }
                    // Activation or device linking restarted.
                    fragment.restartRegistration();
                }
                return Unit.INSTANCE;
            }
    }
}
