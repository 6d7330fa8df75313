/*
 * Adapts one stored target object to four roles, picked by which method is called. It forwards
 * crash events to an analytics connector, resumes a waiter with an HTTP response or failure,
 * searches package fragments for a class descriptor, and writes a message to a log channel chosen
 * by level. Each method casts the target to the type it needs, so an instance only works in the
 * role its target was built for. Environment2 drives the logEvent path when it awaits the
 * analytics callback.
 */
package app.interop;

import app.util.Pdf417Utils;

import analytics.AnalyticsConnector;

import android.os.Bundle;

import async.ResultWaiter;

import collect.Intrinsics;

import com.google.android.gms.internal.measurement.R5_2;

import descriptors.ClassDescriptor;
import descriptors.ClassDescriptorFinder;
import descriptors.ClassProvidingFragment;

import http.Call;
import http.Callback;
import http.Response;

import java.util.ArrayList;
import java.util.List;

import lang.ConfigFlow;
import lang.ResultKt;

import names.ClassId;

import packages.PackageFragment;
import packages.PackageFragmentProvider;

import services.ServiceComponent;

import tracking.LogChannel;
import tracking.LogLevelMapper;
import tracking.StringSerializer;

public final class CrashlyticsAnalyticsBridge implements AnalyticsEventLogger, ClassDescriptorFinder, Callback {

    /**
     * Held as Object and cast on each call: AnalyticsConnector for logEvent, ResultWaiter for the
     * HTTP callbacks, PackageFragmentProvider for findClassDescriptor and StringSerializer for
     * logMessage. A target of the wrong type fails with ClassCastException.
     */
    public Object target;

    public CrashlyticsAnalyticsBridge(Object target) {
        this.target = target;
    }

    /**
     * Logs the bundle as event "_ae" with origin "clx". This is the same event name
     * Environment2.onEventLogged waits for.
     */
    @Override
    public void logEvent(Bundle bundle) {
        ((AnalyticsConnector) this.target).logEvent("clx", "_ae", bundle);
    }

    @Override
    public void onSuccess(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        ResultWaiter waiter = (ResultWaiter) this.target;
        waiter.resume(response);
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        // The throwable is wrapped into a failure value, and the waiter is resumed with that
        // value.
        ConfigFlow.Failure failure = ResultKt.createFailure(th);
        ResultWaiter waiter = (ResultWaiter) this.target;
        waiter.resume(failure);
    }

    @Override
    public ClassDescriptor findClassDescriptor(ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        // Fragments are searched in the order returned. The first ClassProvidingFragment whose
        // finder gives a non-null descriptor wins, and other kinds of fragment are skipped.
        for(PackageFragment fragment : (ArrayList<PackageFragment>) Pdf417Utils.getPackageFragments((PackageFragmentProvider) this.target, classId.packageName)) {
            if(fragment instanceof ClassProvidingFragment) {
                ClassDescriptor descriptor = ((ClassProvidingFragment) fragment).getClassFinder().findClassDescriptor(classId);
                if(descriptor != null) {
                    return descriptor;
                }
            }
        }
        // Null when no fragment of the package yields the class, including when the package has no
        // fragments.
        return null;
    }

    public void logMessage(R5_2 level, String message, List args, boolean primaryVariant, boolean secondaryVariant) {
        LogChannel channel;
        // The ordinal goes through a switch table to cases 1 to 4. A level the table maps to any
        // other value falls through to defaultLog.
        int index = LogLevelMapper.$SwitchMap$com$google$android$gms$internal$measurement$R5_2[level.ordinal()];
        ServiceComponent service = (StringSerializer)this.target;
        switch(index) {
            case 1: {
                channel = service.getLog().firstLevelLog;
                break;
            }
            case 2: {
                // primaryVariant is checked first, so with both flags true this case picks
                // secondLevelPrimaryLog. The plain channel is used only when both flags are false,
                // and case 3 follows the same order.
                if(primaryVariant) {
                    channel = service.getLog().secondLevelPrimaryLog;
                }
                else if(secondaryVariant) {
                    channel = service.getLog().secondLevelSecondaryLog;
                }
                else {
                    channel = service.getLog().secondLevelLog;
                }
                break;
            }
            case 3: {
                if(primaryVariant) {
                    channel = service.getLog().thirdLevelPrimaryLog;
                }
                else if(secondaryVariant) {
                    channel = service.getLog().thirdLevelSecondaryLog;
                }
                else {
                    channel = service.getLog().thirdLevelLog;
                }
                break;
            }
            case 4: {
                channel = service.getLog().fourthLevelLog;
                break;
            }
            default: {
                channel = service.getLog().defaultLog;
            }
        }
        // Up to three arguments are passed through. For example, two args call log2(message,
        // args[0], args[1]).
        switch(args.size()) {
            case 0: {
                channel.log(message);
                return;
            }
            case 1: {
                // log1 takes the argument before the message, unlike log2 and log3.
                channel.log1(args.get(0), message);
                return;
            }
            case 2: {
                channel.log2(message, args.get(0), args.get(1));
                return;
            }
            case 3: {
                channel.log3(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            // With four or more arguments, the arguments are dropped and only the message is
            // logged.
            default: {
                channel.log(message);
            }
        }
    }

    public CrashlyticsAnalyticsBridge() {
    }
}
