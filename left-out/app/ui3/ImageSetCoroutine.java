package app.ui3;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.imageservice.ImageState;

@Lc.e_2(c = "com.allevan.interfacekit.ui.UIBindsKt$setImageFrom$2", f = "UIBinds.kt", l = {}, m = "invokeSuspend")
public final class ImageSetCoroutine extends Lc.i implements Sc.p_2 {
    public Object state;
    public final ImageView imageView;
    public final String tag;
    public final boolean hideWhenLoading;
    public final Sc.l_2<ImageState, Drawable> mapper;

    public ImageSetCoroutine(
            ImageView imageView,
            String str,
            boolean hideWhenLoading,
            Sc.l_2<? super ImageState, ? extends Drawable> function1,
            Jc.d_2<? super ImageSetCoroutine> continuation
    ) {
        super(2, (Jc.d_2) continuation);
        this.imageView = imageView;
        this.tag = str;
        this.hideWhenLoading = hideWhenLoading;
        this.mapper = (Sc.l_2<ImageState, Drawable>) function1;
    }

    @Override
    public final Object q(Object obj) {
        Kc.a_2 coroutineSingletons = Kc.a_2.COROUTINE_SUSPENDED;
        Fc.p_2.b(obj);
        ImageState imageState = (ImageState) this.state;
        // The tag is set only for placeholder and loading states. String.valueOf turns a null tag
        // into the text "null".
        if (imageState instanceof ImageState.Placeholder || imageState instanceof ImageState.Loading) {
            this.imageView.setTag(String.valueOf(this.tag));
        }
        // 8 is View.GONE and 0 is View.VISIBLE. Only Loading with hideWhenLoading hides the view,
        // and any later state shows it again.
        this.imageView.setVisibility((imageState instanceof ImageState.Loading && this.hideWhenLoading) ? 8 : 0);
        Drawable drawable = imageState.drawable;
        // The state's own drawable is started if animated. The view then receives the mapper's
        // result, which may be a different drawable.
        AnimatedImageDrawable ad = drawable instanceof AnimatedImageDrawable ? (AnimatedImageDrawable) drawable : null;
        if (ad != null) {
            ad.start();
        }
        this.imageView.setImageDrawable(this.mapper.f(imageState));
        return Fc.D_2.a;
    }

    @Override
    public final Object n(
            Object obj,
            Object obj2
    ) {
        ImageState imageState = (ImageState) obj;
        // Builds a coroutine bound to this state and runs its body at once.
        return ((ImageSetCoroutine) o((Jc.d_2) obj2, imageState)).q(
                Fc.D_2.a);
    }

    @Override
    public final Jc.d_2 o(
            Jc.d_2 continuation,
            Object obj
    ) {
        boolean hideWhenLoading = this.hideWhenLoading;
        Sc.l_2<ImageState, Drawable> function1 = this.mapper;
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
