/*
 * Claims a touch gesture when its down event lands at or above the bottom of the header cached by
 * StickyHeaderDecoration. Returning true makes RecyclerView send the rest of the gesture to this
 * listener, whose inherited onTouchEvent does nothing, so items under the header never see it.
 * Only ACTION_DOWN is tested; every other action returns false.
 */
package app.ui3;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler view touch listener that intercepts touches landing on the sticky header.
 */
public final class HeaderTouchInterceptor extends RecyclerView.SimpleOnItemTouchListener {

    public final StickyHeaderDecoration decoration;

    public HeaderTouchInterceptor(StickyHeaderDecoration decoration) {
        this.decoration = decoration;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView,
                                         MotionEvent motionEvent) {
        Tc.m_2.e(recyclerView, "recyclerView");
        Tc.m_2.e(motionEvent, "motionEvent");

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            float touchY = motionEvent.getY();
            kotlin.Pair stickyHeader = decoration.stickyHeader;
            // With no cached header or holder, the limit stays 0, so only a down at y ≤ 0 is
            // claimed.
            int headerBottom = 0;
            if (stickyHeader != null) {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) stickyHeader.getSecond();
                if (holder != null) {
                    View headerView = holder.itemView;
                    if (headerView != null) {
                        headerBottom = headerView.getBottom();
                    }
                }
            }

            // The header is laid out at (0,0), so its bottom is its height. A 48 px header claims
            // a down at y 48 but not one at 48.5.
            return touchY <= headerBottom;
        }

        return false;
    }
}
