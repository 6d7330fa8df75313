package app.registration2;

import logging.Logger2;

import runtime.Unit;

import app.data.StringFormat;

import functions.Function0;
import functions.Function1;

import collect.ClassReferenceFactory;
import jvm.FunctionHolder;
import collect.Reflection;

import reflect.KClass;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.U_2;

import activity.BackCallback;
import activity.HostActivity;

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

import coroutines.CoroutineDispatchers;
import coroutines.Job;

import json.Json;

import result.Results;

import conditions.ConditionParameter;

import app.onboarding3.RegistrationViewModel;

import binding.BindingParams;

import core.CoreServices;

import services.DefaultServiceLocator;
import services.ServiceLocator;

import serialization.SerializationException;

import log.LogSink;

import analytics.Analytics;

import bottomsheet.BottomSheetFragment;

import navigation.NavigationControls;

import permissions.PermissionFragment;

/**
 * Single-argument callbacks shared by several screens; {@link #id} selects which one runs.
 */
public final class RegistrationDispatcher implements Function1 {
    /**
     * Selects the callback. 0 handles a registration web event, 1 a bottom sheet back press, 2 a
     * back button click, and any other id opens the app settings. The types of target and of the
     * argument depend on the id.
     */
    public final int id;
    public final Object target;

    public RegistrationDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    /**
     * Every id returns Unit. An argument of the wrong type for the id fails with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object o) {
        Object target = this.target;
        switch (this.id) {
            case 1:
                {
                    // Back press on a bottom sheet: step the sheet down before leaving the screen.
                    BackCallback callback = (BackCallback) o;
                    BottomSheetFragment sheet = (BottomSheetFragment) target;
                    BottomSheetBehavior behavior = sheet.bottomSheetBehavior;
                    int state = behavior.getState();
                    // BottomSheetBehavior states: 3 expanded, 4 collapsed, 5 hidden, 6 half
                    // expanded. Expanded steps down to collapsed, collapsed or half expanded goes
                    // to hidden, and any other state lets the press through.
                    if (state != 3) {
                        if (state != 4 && state != 6) {
                            // The callback is disabled and its listener notified before
                            // onBackPressed, so the activity does not hand the same press back to
                            // this callback.
                            callback.enabled = false;
                            FunctionHolder enabledChanged = callback.enabledChangedCallback;
                            if (enabledChanged != null) {
                                ((Function0) enabledChanged).invoke();
                            }
                            HostActivity activity = sheet.getActivity();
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
                    ((NavigationControls.BackClickListener) target).onClick(view);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Opens the system settings page of this app.
                    View view = (View) o;
                    Context context = ((PermissionFragment) target).getActivity();
                    if (context != null) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // The URI has the form package:<package name>, which lets the settings
                        // screen show this app.
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                    }
                    // The event is tracked even when the fragment is detached and no screen was
                    // opened.
                    Analytics.track(CoreServices.get(), new PermissionFragment.OpenSettingsEvent());
                    return Unit.INSTANCE;
                }
        }
    }
}
