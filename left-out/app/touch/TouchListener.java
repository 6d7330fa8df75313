/*
 * Adapts a view-and-event callback to DpConverter's touch handling, passing each event on together
 * with the captured RepositoryContext.
 */
package app.touch;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.ui3.DpConverter;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements Function2 {
    public final RepositoryContext $this_apply;

    public TouchListener(RepositoryContext repositoryContext) {
        this.$this_apply = repositoryContext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        MotionEvent event = (MotionEvent) obj2;
        // Both arguments are null-checked, but only the event and the captured context are used.
        Intrinsics.checkNotNullParameter(view, "<unused var>");
        Intrinsics.checkNotNullParameter(event, "event");
        DpConverter.handleTouch(this.$this_apply, event);
        // Returns false whatever handleTouch did with the event.
        return Boolean.FALSE;
    }
}
