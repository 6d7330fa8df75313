/*
 * View helpers for loading images and setting text. Images come from an ImageService fetched from
 * the service locator: loadImage maps its drawable flow and hands each value to ImageSetCoroutine
 * inside the given scope, returning the Job. loadThumbnail and loadImageDefaults are wrappers
 * whose int argument uses bits to choose default flags and callbacks. The text setters localize or
 * show a string and hide the view when it is null, with one exception noted below.
 */
package app.ui3;

import android.view.View;
import app.common.FlowExtensions;
import app.di.locator.ServiceLocator;
import app.di.binding.BindingParams;
import app.i18n.LocalizationFactory;
import app.imageservice.ImageService;
import app.interop.StringLocalizer;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import localization.LocalizationService2;
import app.ui.detail.DetailImageAdjuster;
import app.util.DateParser;
import app.widget.SemanticsAction;

import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.google.android.material.textview.MaterialTextView;
import com.allevan.core.asset.recipe.Asset;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ViewBindingsKt {
    public static Job loadThumbnail(ImageView imageView, String str, LifecycleCoroutineScope lifecycleScope, SemanticsAction semanticsAction, int i) {
        Asset.Format.Type thumbnail = Asset.Format.Type.THUMBNAIL;
        Function1 onResult = semanticsAction;
        // Bit 32 of i replaces the passed action with a default callback; no other bit is read
        // here.
        if ((i & 32) != 0) {
            onResult = new StringPairLambda(0);
        }
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(lifecycleScope, "lifecycleScope");
        Job job = null;
        Object tag = imageView.getTag();
        // StringBuilder.append turns a null str into the text "null", which is what the tag is
        // compared with.
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        // Skip reloading when the view already shows the image for this source.
        if (tag == null || !Intrinsics.areEqual(imageView.getTag(), sb.toString()) || imageView.getDrawable() == null) {
            // The old drawable is cleared before the new load starts, so a previous image is not
            // left showing while this one loads.
            imageView.setImageDrawable(null);
            job = loadImage(imageView, str, lifecycleScope, false, false, thumbnail, onResult);
        }
        // Null when the reload was skipped, so callers must allow for a missing Job.
        return job;
    }

    public static final Job loadImage(ImageView imageView, String str, CoroutineScope coroutineScope, boolean z, boolean z2, Asset.Format.Type variant, Function1 function1) {
        Flow imageFlow;
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(coroutineScope, "lifecycleScope");
        Intrinsics.checkNotNullParameter(function1, "onResult");
        LocaleSettings localeSettings = ServiceLocator.container();
        Object[] objArr = new Object[0];
        Unit unit = Unit.INSTANCE;
        KClass serviceClass = Reflection.getOrCreateKotlinClass(ImageService.class);
        BindingParams bindingParams = new BindingParams(Arrays.copyOf(objArr, 0));
        // The service is resolved from the container on every call, with no binding arguments.
        ImageService imageService = (ImageService) DateParser.unwrap(((LocaleManager) localeSettings).get(serviceClass, unit, bindingParams));
        imageFlow = FlowExtensions.mapFlow(imageService.getImageDrawable(str, z, z2, variant), oe.Q_2.b);
        ImageSetCoroutine imageSetCoroutine = new ImageSetCoroutine(imageView, str, z, function1, null);
        // Each emitted value goes to ImageSetCoroutine together with the source string, the first
        // flag and the callback; the returned Job can cancel the load.
        return FlowExtensions.launchIn(FlowKt.onEach(imageFlow, imageSetCoroutine), coroutineScope);
    }

    public static Job loadImageDefaults(ImageView imageView, String str, CoroutineScope coroutineScope, DetailImageAdjuster detailImageAdjuster, int i) {
        boolean z = true;
        // z2 is true unless bit 4 is set, and z is true unless bit 8 is set. Example: i = 12 makes
        // both false, while i = 32 keeps both true and swaps in the default callback.
        boolean z2 = (i & 4) == 0;
        if ((i & 8) != 0) {
            z = false;
        }
        Function1 onResult = detailImageAdjuster;
        if ((i & 32) != 0) {
            onResult = new ContentStateLambda(0);
        }
        // The bit-4 flag becomes loadImage's first boolean and the bit-8 flag its second. No
        // format variant is requested.
        return loadImage(imageView, str, coroutineScope, z2, z, null, onResult);
    }

    public static final void setLocalizedHtml(MaterialTextView materialTextView, LocalizationService2 localizationService, String str) {
        Intrinsics.checkNotNullParameter(localizationService, "localizationService");
        // A null string clears and hides the view. Otherwise the localized text is parsed as HTML
        // with flag 0, the legacy mode, and the view is shown.
        if (str != null) {
            String localize = StringLocalizer.localize(localizationService, str);
            Spanned fromHtml = Html.fromHtml(localize, 0);
            Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(...)");
            materialTextView.setText(le.t_2.z0(fromHtml));
            materialTextView.setVisibility(View.VISIBLE);
            return;
        }
        materialTextView.setText("");
        materialTextView.setVisibility(View.GONE);
    }

    public static final void setLocalizedText(TextView textView, String str) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // Unlike the other setters, null leaves both text and visibility unchanged. A localization
        // service is created from the container on every call.
        if (str != null) {
            textView.setText(StringLocalizer.localize(LocalizationFactory.create(ServiceLocator.container()), str));
        }
    }

    public static final void setLocalizedTextFor(TextView textView, LocalizationService2 localizationService, String str) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(localizationService, "localizationService");
        // Same null rule as the HTML setter, but the localized text is shown as plain text.
        if (str != null) {
            textView.setText(StringLocalizer.localize(localizationService, str));
            textView.setVisibility(View.VISIBLE);
            return;
        }
        textView.setText("");
        textView.setVisibility(View.GONE);
    }

    public static final void setTextOrHide(TextView textView, String str) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // Hiding does not clear the old text, so it reappears if the view is later made visible
        // again.
        if (str != null) {
            textView.setText(str);
            textView.setVisibility(View.VISIBLE);
            return;
        }
        textView.setVisibility(View.GONE);
    }
}
