/*
 * Paints an Android Drawable from Compose drawing code. The constructor records the intrinsic size
 * in sizeState. d() attaches the callback from callbackState and starts animation, while c() and
 * b() stop it and detach. i() sets the bounds to the current draw size before each draw.
 * Invalidations arrive through DrawableCallback, which writes alphaState and sizeState so that
 * later reads here see the new values.
 */
package themeui;

import Fc.r_2;

import N.X0_2;
import N.x0_2;
import N.x1_2;
import N.y0_2;

import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import app.common.LazyStringSupplier;

import com.google.android.gms.internal.measurement.j0_2;

import g0.F_2;
import g0.K_2;

import kotlin.jvm.internal.Intrinsics;

public final class DrawablePainter extends l0.b_2 implements X0_2 {
    public final Drawable drawable;
    public final x0_2 alphaState;
    public final y0_2 sizeState;
    public final r_2 callbackState;


    public DrawablePainter(Drawable drawable) {
        this.drawable = drawable;
        // Starts at 0. Only changes matter, because DrawableCallback writes one more than the last
        // value on each invalidation.
        this.alphaState = J5.j_2.p(0);

        // 9205357640488583168L is used when the drawable has no intrinsic size
        long j = (drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0) ? 9205357640488583168L : Bd.m_2.b(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        this.sizeState = C1.j_2.s(new f0.f_2(j), x1_2.a);

        this.callbackState = j0_2.C(new LazyStringSupplier(this, 3));

        // Bounds are preset only when both intrinsic dimensions are known. Otherwise they stay
        // unset until i() assigns the draw size.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final boolean a(float f) {
        // f is scaled toward the 0 to 255 range before setAlpha. For example, 0.5 gives 127.5
        // before conversion. The result then goes to Zc.e_2.P with bounds 0 and 255.
        int alpha = Vc.b_2.a(f * 255);
        this.drawable.setAlpha(Zc.e_2.P(alpha, 0, 255));
        return true;
    }

    @Override
    public final void b() {
        // b() and c() share one teardown, so both paths stop animation and detach the callback.
        c();
    }

    @Override
    public final void c() {
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        // The callback is cleared last, so invalidations raised while stopping and hiding still
        // reach DrawableCallback.
        drawable.setVisible(false, false);
        drawable.setCallback(null);
    }

    @Override
    public final void d() {
        Drawable.Callback callback = (Drawable.Callback) this.callbackState.getValue();
        // The callback is attached before setVisible and start, so invalidations and frames
        // scheduled by starting already reach DrawableCallback and its Handler.
        this.drawable.setCallback(callback);
        this.drawable.setVisible(true, true);
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public final boolean e(K_2 filter) {
        ColorFilter colorFilter;
        if (filter != null) {
            colorFilter = filter.a;
        } else {
            colorFilter = null;
        }
        // A null filter clears any color filter set earlier on the drawable.
        this.drawable.setColorFilter(colorFilter);
        return true;
    }

    @Override
    public final void f(R0.j_2 layoutDirection) {
        int i;
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");

        // Drawable.setLayoutDirection takes 0 for left to right and 1 for right to left. Ordinal 0
        // maps to 0, ordinal 1 maps to 1, and any other ordinal throws C0.c_2.
        int ordinal = layoutDirection.ordinal();
        if (ordinal != 0) {
            i = 1;
            if (ordinal != 1) {
                throw new C0.c_2();
            }
        } else {
            i = 0;
        }
        this.drawable.setLayoutDirection(i);
    }

    @Override
    public final long h() {
        // Returns the packed size last stored in sizeState by the constructor or by
        // DrawableCallback.
        return ((f0.f_2) this.sizeState.getValue()).a;
    }

    @Override
    public final void i(i0.b_2 drawScope) {
        F_2 canvas = drawScope.B0().a();
        // read so that invalidations of the drawable trigger a redraw
        this.alphaState.i();
        // Bounds follow the draw area on every call, and each side goes through Vc.b_2.a. They
        // replace any intrinsic bounds set in the constructor.
        int width = Vc.b_2.a(f0.f_2.e(drawScope.o()));
        int height = Vc.b_2.a(f0.f_2.b(drawScope.o()));
        Drawable drawable = this.drawable;
        drawable.setBounds(0, 0, width, height);
        try {
            // p() sits in finally, so it runs after h() even when draw throws.
            canvas.h();
            drawable.draw(g0.r_2.a(canvas));
        } finally {
            canvas.p();
        }
    }
}
