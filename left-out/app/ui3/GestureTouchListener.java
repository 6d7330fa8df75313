/*
 * Routes touches on a view first to a caller-supplied interceptor and then, when the interceptor
 * returns false, to a GestureDetector. The detector's listener forwards single taps, double taps
 * and long presses to callbacks. Single taps are throttled: a tap is passed on only if more than
 * debounceMillis have elapsed since the last tap that was passed on. The double-tap and long-press
 * callbacks are fixed at construction to objects whose kind-0 branch ignores the event.
 */
package app.ui3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final Sc.p_2<View, MotionEvent, Boolean> interceptor;
    public final Sc.l_2<MotionEvent, Fc.D_2> onSingleTap;
    public final Sc.l_2<MotionEvent, Fc.D_2> onDoubleTap;
    public final Sc.l_2<MotionEvent, Fc.D_2> onLongPress;
    public final int debounceMillis;
    public final GestureDetector gestureDetector;
    /**
     * Elapsed-realtime value of the last single tap passed on. Because it starts at 0, the first
     * tap passes once the device has been up for more than a second.
     */
    public long lastSingleTapTime;

    public GestureTouchListener(Context context, Sc.p_2 function2, Sc.l_2 function1) {
        CacheDrawLambda noOpDoubleTap = new CacheDrawLambda(0);
        SemanticsClickLambda noOpLongPress = new SemanticsClickLambda(0);
        this.interceptor = function2;
        this.onSingleTap = function1;
        this.onDoubleTap = noOpDoubleTap;
        this.onLongPress = noOpLongPress;
        // minimum time between two handled single taps
        this.debounceMillis = 1000;
        this.gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Tc.m_2.e(view, "view");
        Tc.m_2.e(motionEvent, "motionEvent");
        // The detector sees the event only when the interceptor returns false; a true result ends
        // handling here.
        return interceptor.n(view, motionEvent).booleanValue() || gestureDetector.onTouchEvent(motionEvent);
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        public GestureListener() {
        }

        @Override
        public final boolean onDoubleTap(MotionEvent motionEvent) {
            Tc.m_2.e(motionEvent, "motionEvent");
            onDoubleTap.f(motionEvent);
            return super.onDoubleTap(motionEvent);
        }

        @Override
        public final boolean onDown(MotionEvent motionEvent) {
            Tc.m_2.e(motionEvent, "e");
            // Returning true for the down event is what lets GestureDetector go on to report taps,
            // double taps and long presses for this gesture.
            return true;
        }

        @Override
        public final void onLongPress(MotionEvent motionEvent) {
            Tc.m_2.e(motionEvent, "motionEvent");
            onLongPress.f(motionEvent);
            super.onLongPress(motionEvent);
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent motionEvent) {
            Tc.m_2.e(motionEvent, "motionEvent");
            // The comparison is strict. With a last handled tap at 5000 ms, a tap at 5800 ms or at
            // 6000 ms is dropped, while a tap at 6001 ms is passed on. The clock is read again
            // after the callback, so time spent in the callback extends the window.
            if (SystemClock.elapsedRealtime() - lastSingleTapTime > debounceMillis) {
                onSingleTap.f(motionEvent);
                lastSingleTapTime = SystemClock.elapsedRealtime();
            }
            return super.onSingleTapUp(motionEvent);
        }
    }
}
