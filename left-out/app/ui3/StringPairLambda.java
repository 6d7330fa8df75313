package app.ui3;

import app.imageservice.ImageState;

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
                Fc.m_2 pair = (Fc.m_2) obj;
                Tc.m_2.e(pair, "it");
                // Throws ClassCastException when pair.r is not a String.
                return (String) pair.r;
            }
        }
    }
}
