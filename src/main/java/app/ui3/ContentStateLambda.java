/*
 * Single-argument callback with three mappings picked by kind. Kind 0 returns an ImageState's
 * drawable, and kind 1 reports whether the argument is null. Any other kind turns a Content into a
 * Pair of its project and the Instant its latest state was applied, or null.
 */
package app.ui3;

import com.allevan.core.content.manager.Content;
import com.allevan.core.content.manager.State;

import app.imageservice.ImageState;

import java.time.Instant;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ContentStateLambda implements Sc.l_2 {
    public final int kind;

    public ContentStateLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object f(Object obj) {
        switch (this.kind) {
            case 0: {
                ImageState imageState = (ImageState) obj;
                Tc.m_2.e(imageState, "it");
                return imageState.drawable;
            }
            case 1: {
                return Boolean.valueOf(obj == null);
            }
            default: {
                Content content = (Content) obj;
                Tc.m_2.e(content, "content");
                State state = content.getStateHistory().getLatestState();
                // Only an Applied latest state carries a date; any other latest state makes the
                // result null instead of a pair.
                State.Applied applied =
                        state instanceof State.Applied ? (State.Applied) state : null;
                // getDate is read as epoch milliseconds; for example, 1500 becomes 1.5 seconds
                // after the epoch.
                Instant instant = applied != null ? Instant.ofEpochMilli(applied.getDate()) : null;
                Pair status =
                        instant != null ? new Pair(content.getProject(), instant)
                                        : null;
                return status;
            }
        }
    }
}
