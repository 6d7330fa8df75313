/*
 * Movement method that clicks a ClickableSpan when a finger lifts over it. Other actions, and
 * lifts that land outside any span, go to BaseMovementMethod.
 */
package app.ui3;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public final class SpanClickMovement extends BaseMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        Tc.m_2.e(widget, "widget");
        Tc.m_2.e(buffer, "buffer");
        Tc.m_2.e(event, "event");

        int action1 = event.getAction();
        if (action1 != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }

        // Converts view coordinates to layout coordinates by removing padding and adding scroll.
        // For example, x 120 with left padding 16 and scrollX 0 gives 104.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();

        Layout layout = widget.getLayout();
        int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), (float) x);

        ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
        // When several spans cover the offset, only the first one in the array is clicked, and the
        // event is consumed.
        if (links.length != 0) {
            links[0].onClick(widget);
            return true;
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
