/*
 * Runs one of two unrelated jobs chosen by kind, and each branch casts the three untyped fields to
 * different types. Kind 0 measures a sample badge card on the calling thread, then sizes and tints
 * the collection background image from that measurement. Any other kind reads a boolean outcome
 * from a future. It then takes the processor's lock, calls b for the work id only if the token
 * still matches, logs the result and passes the id and outcome to every listener in processor.j.
 */
package app.badges3;

import A2.W_2;
import A2.p_2;

import kotlin.reflect.KProperty;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.locale.LocaleSettings;
import app.ui.binding.CardBinding;
import app.ui3.DpConverter;
import app.ui4.ColorResolver;

import badgedata.Badge;
import badgestyle.BadgeStyles;
import badgeviews.BadgeCollectionBinding;

import com.allevan.interfacekit.color.ColorReference;

import core.CoreServices;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;

import s2.V_2;
import s2.n_2;

public final class BackgroundTask implements Runnable {
    /**
     * 0 selects the card-sizing branch and every other value goes to the default branch. Callers
     * must put matching objects in first, second and third, because they are cast without checks.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public BackgroundTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        boolean reschedule;
        switch (this.kind) {
            case 0:
                // Sizes the background image to reach the middle of a measured sample card.
                KProperty<Object>[] properties = BadgeCollectionFragment.delegatedProperties;
                BadgeScreen.CardHolder cardHolder = new BadgeScreen.CardHolder(CardBinding.inflate(((BadgeCollectionFragment) this.first).getLayoutInflater(), null));
                // A placeholder badge is bound only so the card has content to measure; it is
                // never shown.
                cardHolder.bind(new Badge("", "name", "description", false, new ShapeDrawable()));
                float screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                Resources resources = (Resources) this.second;
                // Width is fixed in exact mode to a third of the screen width, after taking off
                // two of one dimension, six of another and 2 × 12dp. Height uses mode 0
                // (unspecified), so the card reports its natural height.
                int widthSpec = View.MeasureSpec.makeMeasureSpec((int) ((screenWidth - resources.getDimension(2131099733) * 2
                        - resources.getDimension(2131099732) * 6 - DpConverter.toPx(12) * 2) / 3), 1073741824);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                View view = cardHolder.itemView;
                view.measure(widthSpec, heightSpec);
                BadgeCollectionBinding binding = (BadgeCollectionBinding) this.third;
                int top = binding.badgeGrid.getTop();
                // The image ends halfway down the first card row. For example, a 300px card, a
                // grid top of 200px and an extra dimension of 16px give 150 + 200 + 16 = 366px.
                // The grid must already be laid out, or getTop reads 0.
                int height = view.getMeasuredHeight() / 2 + top + (int) resources.getDimension(2131099734);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(binding.root.getWidth(), height);
                ImageView imageView = binding.backgroundImage;
                imageView.setLayoutParams(layoutParams);
                ColorReference colorReference = BadgeStyles.collection.background;
                colorReference.getClass();
                LocaleSettings localeSettings = CoreServices.getLocaleSettings();
                ArrayList path = colorReference.childPath("background");
                ColorReference.Companion.getClass();
                // The tint comes from the background child path of the collection style, resolved
                // under the current locale settings, with the default reference color as the
                // fallback.
                imageView.setImageTintList(ColorStateList.valueOf(ColorResolver.resolveColor(localeSettings, path, ColorReference.Defaults.get().fallback.color)));
                return;
            default:
                // Reports the finished work and notifies the listeners.
                n_2 processor = (n_2) this.first;
                V0.b_2.d_2 future = (V0.b_2.d_2) this.second;
                V_2 token = (V_2) this.third;
                processor.getClass();
                try {
                    reschedule = ((Boolean) future.s.get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused) {
                    // An interrupted or failed future is reported as reschedule = true instead of
                    // letting the exception escape run.
                    reschedule = true;
                }
                synchronized (processor.k) {
                    p_2 workId = W_2.q(token.a);
                    String workSpecId = workId.a;
                    // This is a reference comparison: b runs only when c returns this very token,
                    // so a different token held under the same id is left alone.
                    if (processor.c(workSpecId) == token) {
                        processor.b(workSpecId);
                    }
                    r2.p_2.d().a(n_2.l, n_2.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                    // Listeners run inside the lock, in iteration order, and each receives the
                    // same work id and outcome.
                    Iterator it = processor.j.iterator();
                    while (it.hasNext()) {
                        ((s2.b_2) it.next()).a(workId, reschedule);
                    }
                }
                return;
        }
    }
}
