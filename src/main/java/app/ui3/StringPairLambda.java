package app.ui3;

import app.imageservice.ImageState;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 returns the image state's drawable. Any other kind returns the pair's r element as a
 * String.
 */
public final class StringPairLambda implements Sc.l_2 {
    public final int kind;

    public StringPairLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object f(Object obj) {
        switch (this.kind) {
            case 0: {
                ImageState state = (ImageState) obj;
                Tc.m_2.e(state, "it");
                return state.drawable;
            }
            default: {
                Pair pair = (Pair) obj;
                Tc.m_2.e(pair, "it");
                // Throws ClassCastException when pair.r is not a String.
                return (String) pair.getSecond();
            }
        }
    }
}
