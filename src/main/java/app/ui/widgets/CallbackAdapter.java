/*
 * A one-argument callback whose kind decides how the argument is used with the stored target. Kind
 * 0 ignores the View and calls the target's a(). Kind 1 asks an ImageService whether the string is
 * a known image. Kind 2 looks up a notification channel by id. Kind 3 sets a semantics description
 * from a list item. Any other kind passes the item's event day and the target date to m_2.a and
 * returns the result. A target of the wrong type for the kind throws ClassCastException.
 */
package app.ui.widgets;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import E0.y_2;

import Fc.D_2;

import Sc.a_2;
import Sc.l_2;

import Tc.m_2;

import android.view.View;

import app.imageservice.ImageService;
import app.list.favorites.ListEntry;

import com.allevan.event.data.TimedScheduleItem;

import androidx.core.app.NotificationManagerCompat;

import java.time.ZonedDateTime;

public final class CallbackAdapter implements l_2 {
    public final Object target;

    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.kind=kind;
        this.target=target;
    }

    @Override
    public final Object f(Object o) {
        Object target = this.target;
        switch (this.kind){
            case 0:
            {
                View it = (View) o;

                m_2.e(it, "it");
                ((a_2) target).a();


                return D_2.a;
            }
            case 1:
            {
                String it = (String) o;

                m_2.e(it, "it");
                return ((ImageService) target).isImageKnown(it);
            }
            case 2:
            {
                String channelId = (String) o;

                m_2.e(channelId, "channelId");

                NotificationManagerCompat notificationManager = (NotificationManagerCompat) (target);
                // This may return null, for example when no channel has that id.
                return notificationManager.getNotificationChannel(channelId);
            }
            case 3:
            {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) o;

                m_2.e(semantics, "$this$semantics");

                ListEntry.ListItem listItem = (ListEntry.ListItem) (target);
                String s = listItem.favIconDescription;
                // A missing description becomes an empty string, so y_2.d is not passed null here.
                y_2.d(semantics, s == null ? "" : s);


                return D_2.a;
            }
            default:
            {
                TimedScheduleItem item = (TimedScheduleItem) o;

                m_2.e(item, "timedItem");

                ZonedDateTime reference = (ZonedDateTime) (target);
                ZonedDateTime dateTime = item.getTimeSlot().getDayOfEvent();
                return m_2.a(dateTime, reference);
            }
        }
    }
}
