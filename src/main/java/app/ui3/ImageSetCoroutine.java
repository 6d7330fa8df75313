/*
 * Applies one ImageState to an ImageView for each call to invoke. invoke makes a fresh instance
 * through create, stores the state in it, and runs invokeSuspend at once, which has no suspension
 * point. invokeSuspend tags the view for Placeholder and Loading states, sets its visibility,
 * starts the state's drawable if it is an AnimatedImageDrawable, and shows whatever the mapper
 * returns. Every copy shares the view, tag, flag and mapper; only the state differs per call.
 */
package app.ui3;

import android.view.View;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.imageservice.ImageState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.allevan.interfacekit.ui.UIBindsKt$setImageFrom$2", f = "UIBinds.kt", l = {}, m = "invokeSuspend")
public final class ImageSetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Written only by create. An instance made directly by the constructor has it null, so
    // invokeSuspend must be reached through invoke or create.
    public Object state;
    public final ImageView imageView;
    public final String tag;
    public final boolean hideWhenLoading;
    public final Function1<ImageState, Drawable> mapper;

    public ImageSetCoroutine(
            ImageView imageView,
            String str,
            boolean hideWhenLoading,
            Function1<? super ImageState, ? extends Drawable> function1,
            Continuation<? super ImageSetCoroutine> continuation
    ) {
        super(2, (Continuation) continuation);
        this.imageView = imageView;
        this.tag = str;
        this.hideWhenLoading = hideWhenLoading;
        this.mapper = (Function1<ImageState, Drawable>) function1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Fc.p_2.b(obj);
        ImageState imageState = (ImageState) this.state;
        if (imageState instanceof ImageState.Placeholder || imageState instanceof ImageState.Loading) {
            // String.valueOf turns a null tag into the text null rather than a null tag.
            this.imageView.setTag(String.valueOf(this.tag));
        }
        // Only Loading with hideWhenLoading hides the view,
        // and any later state shows it again.
        this.imageView.setVisibility((imageState instanceof ImageState.Loading && this.hideWhenLoading) ? View.GONE : View.VISIBLE);
        // The animated drawable comes from the state itself, so it is started even when the mapper
        // gives the view a different drawable.
        Drawable drawable = imageState.drawable;
        AnimatedImageDrawable ad = drawable instanceof AnimatedImageDrawable ? (AnimatedImageDrawable) drawable : null;
        if (ad != null) {
            ad.start();
        }
        this.imageView.setImageDrawable(this.mapper.invoke(imageState));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(
            Object obj,
            Object obj2
    ) {
        ImageState imageState = (ImageState) obj;
        // Unit is the resumption value, and invokeSuspend's return is passed back as the result.
        return ((ImageSetCoroutine) create(imageState, (Continuation) obj2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Continuation create(
            Object obj,
            Continuation continuation
    ) {
        boolean hideWhenLoading = this.hideWhenLoading;
        Function1<ImageState, Drawable> function1 = this.mapper;
        ImageSetCoroutine ImageSetCoroutine = new ImageSetCoroutine(
                this.imageView,
                this.tag,
                hideWhenLoading,
                function1,
                continuation
        );
        ImageSetCoroutine.state = obj;
        return ImageSetCoroutine;
    }

}
