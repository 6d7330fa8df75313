/*
 * Routes a Drawable's callbacks into its DrawablePainter. Invalidation writes new values into the
 * painter's alphaState and sizeState. Frame scheduling and unscheduling go to the Handler obtained
 * from RemoteDrawables.lazyInstance.
 */
package themeui;

import N.x0_2;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableCallback implements Drawable.Callback {
    public final DrawablePainter painter;

    public DrawableCallback(DrawablePainter drawablePainter) {
        this.painter = drawablePainter;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "d");

        DrawablePainter dp = this.painter;

        x0_2 invalidations = dp.alphaState;
        // Each invalidation writes a value one above the last. DrawablePainter.i reads alphaState,
        // so every invalidation leaves it a new value.
        invalidations.h(invalidations.i() + 1);
        Object handler = RemoteDrawables.lazyInstance;

        Drawable drawable2 = dp.drawable;
        // The size is recomputed with the same rule as the DrawablePainter constructor. A drawable
        // whose intrinsic size changes, or turns negative, therefore replaces the stored size.
        long size = (drawable2.getIntrinsicWidth() < 0 || drawable2.getIntrinsicHeight() < 0) ? 9205357640488583168L : Bd.m_2.b(drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
        dp.sizeState.setValue(new f0.f_2(size));
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        Intrinsics.checkNotNullParameter(drawable, "d");
        Intrinsics.checkNotNullParameter(runnable, "what");
        ((Handler) ((Fc.j_2) RemoteDrawables.lazyInstance).getValue()).postAtTime(runnable, j);
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        Intrinsics.checkNotNullParameter(drawable, "d");
        Intrinsics.checkNotNullParameter(runnable, "what");
        ((Handler) ((Fc.j_2) RemoteDrawables.lazyInstance).getValue()).removeCallbacks(runnable);
    }
}
