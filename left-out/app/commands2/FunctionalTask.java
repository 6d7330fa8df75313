/*
 * Packs several unrelated zero-argument callbacks into one Function0. The int kind chosen at
 * construction selects a switch branch in invoke. That branch casts the stored source to the type
 * it expects and computes a value from it. Some branches return a built value: a Typeface,
 * filtering parameters, an analytics event, the current time, a resolved colour or a page id. The
 * others perform a side effect and return Unit. Nothing is cached, and pairing a kind with a
 * source of the wrong type fails with ClassCastException at invoke time, not at construction.
 */
package app.commands2;

import Gc.C_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.geomap.GeoMapFragment;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import app.interests.InterestsFragment;

import app.injection.ScreenKey;

import app.tracking.AnalyticsEvent;

import app.theme.ThemeHolder;

import com.allevan.event.scheduleItem.ui.timeline.TimelineItemViewHolder;
import com.allevan.interfacekit.color.ColorPalette;
import com.allevan.interfacekit.interests.InterestsLayoutData;
import com.allevan.interfacekit.multiproject.NorriTiaLayoutData;
import com.allevan.interfacekit.onboarding.pages.ui.OnboardingPageLayoutData;
import com.allevan.interfacekit.textstyle.subsystem.TypefaceProvider;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import app.core.CoreServices;

import app.ui4.ColorResolver;

import app.norritia.NorriTiaFragment;

import app.pageid.PageIdProvider;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import s2.N_2;
import s2.s_2;

public final class FunctionalTask implements Function0 {
    /**
     * Branch selector read on every invoke; 0 through 6 pick specific branches, and any other
     * value, negative included, takes the default branch.
     */
    public final int kind;
    /**
     * Sole input for whichever branch kind selects; its runtime type must match that branch's
     * cast, and it is never reassigned.
     */
    public final Object source;

    /**
     * Takes the source first and the kind second, the reverse of the field declaration order.
     */
    public FunctionalTask(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        Object returnValue;
        Object obj = this.source;
        // Each case returns or throws directly, so no branch falls through into the next.
        switch (this.kind) {
            case 0:
                ((ToggleDraftContentCommand) obj).action.run();
                return Unit.INSTANCE;
            case 1:
                Typeface returnValue2;
                // Maps the font style's ordinal to a weight: 0–6 and 14 give 700; 7, 8, 15 and 16
                // give 600; 11 gives 500; 9, 10, 12, 13 and 17 give 400. For example, ordinal 11
                // builds a weight-500 face. The match is by position, so reordering the enum
                // constants changes which weight each style gets.
                switch (((TypefaceProvider.FontStyle) obj).ordinal()) {
                    case 0:
                        // Every case builds a fresh Typeface with roboto as the fallback family
                        // and differs only in the weight passed to setWeight. Typeface.Builder
                        // needs API level 26 or later.
                        returnValue2 = new Typeface.Builder("").setFallback("roboto").setWeight(700).build();
                        returnValue = returnValue2;
                        return returnValue;
                    case 1:
                        returnValue2 = new Typeface.Builder("").setFallback("roboto").setWeight(700).build();
                        returnValue = returnValue2;
                        return returnValue;
                    case 2:
                        returnValue2 = new Typeface.Builder("").setFallback("roboto").setWeight(700).build();
                        returnValue = returnValue2;
                        return returnValue;
                    case 3:
                        returnValue2 = new Typeface.Builder("").setFallback("roboto").setWeight(700).build();
                        returnValue = returnValue2;
                        return returnValue;
                    case 4:
                        returnValue2 = new Typeface.Builder("").setFallback("roboto").setWeight(700).build();
                        returnValue = returnValue2;
                        return returnValue;
                    case 5:
                        returnValue2 = new Typeface.Builder("").setFallback("roboto").setWeight(700).build();
                        returnValue = returnValue2;
                        return returnValue;
                    case 6:
                        returnValue2 = new Typeface.Builder("").setFallback("roboto").setWeight(700).build();
                        returnValue = returnValue2;
                        return returnValue;
                    case 7:
                        returnValue2 = new Typeface.Builder("").setFallback("roboto").setWeight(600).build();
                        returnValue = returnValue2;
                        return returnValue;
                    case 8:
                        returnValue2 = new Typeface.Builder("").setFallback("roboto").setWeight(600).build();
                        returnValue = returnValue2;
                        return returnValue;
                    case 9:
                        returnValue2 = new Typeface.Builder("").setFallback("roboto").setWeight(400).build();
                        returnValue = returnValue2;
                        return returnValue;
                    case 10:
                        returnValue2 = new Typeface.Builder("").setFallback("roboto").setWeight(400).build();
                        returnValue = returnValue2;
                        return returnValue;
                    case 11:
                        returnValue2 = new Typeface.Builder("").setFallback("roboto").setWeight(500).build();
                        returnValue = returnValue2;
                        return returnValue;
                    case 12:
                        returnValue2 = new Typeface.Builder("").setFallback("roboto").setWeight(400).build();
                        returnValue = returnValue2;
                        return returnValue;
                    case 13:
                        returnValue2 = new Typeface.Builder("").setFallback("roboto").setWeight(400).build();
                        returnValue = returnValue2;
                        return returnValue;
                    case 14:
                        returnValue2 = new Typeface.Builder("").setFallback("roboto").setWeight(700).build();
                        returnValue = returnValue2;
                        return returnValue;
                    case 15:
                        returnValue2 = new Typeface.Builder("").setFallback("roboto").setWeight(600).build();
                        returnValue = returnValue2;
                        return returnValue;
                    case 16:
                        returnValue2 = new Typeface.Builder("").setFallback("roboto").setWeight(600).build();
                        returnValue = returnValue2;
                        return returnValue;
                    case 17:
                        returnValue2 = new Typeface.Builder("").setFallback("roboto").setWeight(400).build();
                        returnValue = returnValue2;
                        return returnValue;
                    default:
                        // Any ordinal above 17 ends here and throws instead of returning a
                        // typeface.
                        throw new C0.c_2();
                }
            case 2:
                // The filtering parameters come entirely from the fragment's static helper; this
                // branch adds no logic of its own.
                returnValue = GeoMapFragment.buildFilteringParams((GeoMapFragment) obj);
                return returnValue;
            case 3:
                KProperty[] kPropertyArr = InterestsFragment.propertyDelegates3;
                ScreenKey.ScreenKeyCompanion screenKeyCompanion = ScreenKey.Companion;
                // The name comes from the analytics section of the fragment's current layout data.
                // A null data object or a null analytics section throws NullPointerException here.
                String name = ((InterestsLayoutData) ((InterestsFragment) obj).getData2()).analytics.name;
                Intrinsics.checkNotNullParameter(screenKeyCompanion, "<this>");
                // A null name fails here with the Kotlin parameter check's NullPointerException,
                // before any event is built.
                Intrinsics.checkNotNullParameter(name, "name");
                // Pairs the name with the fixed second value interests_picker, so every event from
                // this branch shares it.
                returnValue = new AnalyticsEvent(new ScreenKey(name, "interests_picker"), C_2.r);
                return returnValue;
            case 4:
                // Reads the clock in the locale manager's zone on each call, so separate
                // invocations return different instants.
                returnValue = ZonedDateTime.now(((LocaleManager) obj).zoneId);
                return returnValue;
            case 5:
                ((TimelineItemViewHolder) obj).getClass();
                ColorPalette colors = ThemeHolder.theme.colors.timeline;
                colors.getClass();
                LocaleSettings localeSettings = CoreServices.getLocaleSettings();
                // Reads the subtitle colour list from ThemeHolder's current theme at call time, so
                // a changed theme is seen on the next invoke.
                List timelineColors = colors.colorsFor("subtitle");
                ColorPalette.Companion.getClass();
                // The default palette's timeline subtitle is passed together with the themed list
                // and the locale settings; ColorResolver.resolveColor decides how they combine.
                return ColorResolver.resolveColor(localeSettings, timelineColors, ColorPalette.ColorPaletteCompanion.getDefault().timeline.subtitle);
            case 6:
                NorriTiaFragment norriTiaFragment = (NorriTiaFragment) obj;
                KProperty[] kPropertyArr2 = NorriTiaFragment.properties;
                OnboardingPageLayoutData onboardingPageLayoutData = ((NorriTiaLayoutData) norriTiaFragment.getData2()).onboardingPageLayoutData;
                // A missing onboarding page layout is treated the same as a missing page id.
                String str = onboardingPageLayoutData == null ? null : onboardingPageLayoutData.pageId;
                if (str != null) {
                    return str;
                }
                // Rather than returning null, throws the NoSuchElementException from PageIdUtils,
                // whose message names the fragment's runtime class.
                throw PageIdProvider.PageIdUtils.pageIdUnavailable(norriTiaFragment);
            default:
                // The source's own fields supply the context, the database and the later
                // arguments, so it must be fully initialized.
                N_2 workManager = (N_2) obj;
                workManager.getClass();
                String tag = v2.e_2.w;
                Context context = workManager.a;
                // On API level 34 and above, cancelAll is first called on what v2.b_2.b returns
                // for this context; lower levels skip that step.
                if (Build.VERSION.SDK_INT >= 34) {
                    v2.b_2.b(context).cancelAll();
                }
                // Gets JobScheduler from the context; each JobInfo in the list from v2.e_2.b then
                // has its id passed to v2.e_2.a, one at a time.
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList jobInfoIds = v2.e_2.b(context, jobScheduler);
                // A null or empty list skips the loop, so having no jobs is not an error.
                if (jobInfoIds != null && !jobInfoIds.isEmpty()) {
                    for (JobInfo jobInfo : (ArrayList<JobInfo>) jobInfoIds) {
                        v2.e_2.a(jobScheduler, jobInfo.getId());
                    }
                }
                WorkDatabase workDatabase = workManager.c;
                // The database calls run only after the job loop finishes, and in this fixed
                // order.
                workDatabase.x().A();
                s_2.b(workManager.b, workDatabase, workManager.e);
                // Returns Unit only after every step has run; an exception from any step stops the
                // rest.
                return Unit.INSTANCE;
        }
    }
}
