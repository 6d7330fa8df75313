/*
 * Runs as a coroutine body each time it is invoked with an ImageState: create puts the target
 * button into a fresh instance and stores the state in result. invokeSuspend, which never
 * suspends, scales the state's drawable and sets it as the button's icon.
 */
package app.buttonwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.ui3.DpConverter;

import com.allevan.interfacekit.ui.views.LeapButton;

import androidx.core.graphics.drawable.DrawableKt;

import app.imageservice.ImageState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies the received image to the [LeapButton] as its icon.
 *
 * The drawable is converted to a bitmap whose longer side matches the converted
 * size of 20 (keeping the aspect ratio) and set as a [BitmapDrawable]. A missing
 * drawable clears the icon.
 */
@DebugMetadata(c = "com.allevan.interfacekit.widgets.ui.buttonwidget.ButtonWidgetLayout$bind$1$2", f = "ButtonWidgetLayout.kt", l = {}, m = "invokeSuspend")
public final class LeapButtonIconSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    // ImageState handed to create; it is read once in invokeSuspend.
    public Object result;
    public final LeapButton button;

    public LeapButtonIconSetter(LeapButton leapButton, Continuation<? super LeapButtonIconSetter> continuation) {
        super(2, (Continuation) continuation);
        this.button = leapButton;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LeapButtonIconSetter) create((ImageState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LeapButtonIconSetter leapButtonIconSetter = new LeapButtonIconSetter(this.button, continuation);
        leapButtonIconSetter.result = obj;
        return leapButtonIconSetter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null drawable skips scaling and reaches setIcon as null.
        Drawable drawable = ((ImageState) this.result).drawable;
        LeapButton leapButton = this.button;
        if (drawable != null) {
            Integer rawSize = new Integer(20);
            Context context = leapButton.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Target length for the longer side; the pixel value depends on what DpConverter.toPx
            // returns for 20.
            int size = DpConverter.toPx(rawSize);
            // Example with size 60: a 40x80 drawable is taller, so it becomes 30x60; a 100x50 one
            // becomes 60x30; a square takes the else branch at 60x60. Drawables without an
            // intrinsic size report -1 for both sides, giving a ratio of 1 and a size-by-size
            // bitmap.
            if (drawable.getIntrinsicHeight() > drawable.getIntrinsicWidth()) {
                bitmap = DrawableKt.toBitmap(drawable, (int) (size * ((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight())), size, null);
            } else {
                bitmap = DrawableKt.toBitmap(drawable, size, (int) (((float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth()) * size), null);
            }
            // Creating the BitmapDrawable with the context's resources lets it scale the bitmap
            // for that screen density.
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        }
        leapButton.setIcon(drawable);
        return Unit.INSTANCE;
    }
}
