/*
 * Applies one loaded icon state to a link button, as a coroutine step that runs once for each
 * value the icon flow emits. invoke builds a fresh copy through create, carrying the emitted
 * ImageState in result, and runs invokeSuspend on that copy. invokeSuspend tints the button when
 * the item asks for it and then sets the drawable. The item, button and holder are copied into
 * each new job, so every emission works on the same views.
 */
package widget.linkscollection;

import android.graphics.PorterDuff;

import androidx.appcompat.widget.AppCompatImageButton;

import app.di.locator.ServiceLocator;
import app.imageservice.ImageState;

import com.allevan.interfacekit.color.ColorScheme;
import com.allevan.interfacekit.color.ColorStyles;

import app.ui4.ColorResolver;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.allevan.interfacekit.widgets.ui.linkscollectionwidget.LinksCollectionAdapter$LinkItemViewHolder$bind$2$1", f = "LinksCollectionAdapter.kt", l = {}, m = "invokeSuspend")
public final class BindIconJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final LinksCollectionAdapter.LinkItem item;
    public final AppCompatImageButton button;
    public final LinksCollectionAdapter.LinkItemViewHolder holder;

    public BindIconJob(LinksCollectionAdapter.LinkItem linkItem, AppCompatImageButton appCompatImageButton, LinksCollectionAdapter.LinkItemViewHolder linkItemViewHolder, Continuation completion) {
        // Arity 2 matches the Function2 this job implements: the emitted value and the
        // continuation.
        super(2, completion);
        this.item = linkItem;
        this.button = appCompatImageButton;
        this.holder = linkItemViewHolder;
    }
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BindIconJob) create((ImageState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        AppCompatImageButton button = this.button;
        LinksCollectionAdapter.LinkItemViewHolder holder = this.holder;
        BindIconJob job = new BindIconJob(item, button, holder, completion);
        job.result = value;
        return job;
    }
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        ImageState state = (ImageState) this.result;
        LinksCollectionAdapter.LinkItem item = this.item;
        AppCompatImageButton btn = this.button;
        // Tinting needs all three conditions: the item asks for it, the state is a Placeholder,
        // and a drawable exists. Otherwise the button keeps whatever filter it had, and the
        // adapter clears that filter before launching this job.
        if (item.shouldColor && (state instanceof ImageState.Placeholder) && state.drawable != null) {
            ColorStyles.Styles.ColorStyle.ColorSlot colorScheme = holder.colorStyle.button;
            colorScheme.getClass();
            int resolveColor = ColorResolver.resolveColor(ServiceLocator.container(), colorScheme.colorsFor("icon"), ColorScheme.Companion.getDEFAULT().icon.primary);
            btn.setColorFilter(resolveColor, PorterDuff.Mode.SRC_ATOP);
        }
        // Runs for every state, so a null drawable leaves the button with no image.
        btn.setImageDrawable(state.drawable);
        return Unit.INSTANCE;
    }
}
