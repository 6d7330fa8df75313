/*
 * One function object serving three unrelated mappings, chosen by kind.
 */
package app.list.favorites;

import Fc.Unit;

import kotlin.jvm.functions.Function1;

import collect.Intrinsics;

import app.activity.viewmodel.DrawScopeFill;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.allevan.interfacekit.list.viewmodel.ListAction;

import themeui.ComposeColors;

import java.util.List;

public final class ListMapper implements Function1 {
    public final int kind;

    public ListMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 wraps a list in a WidgetsChanged action. Kind 1 returns the iterator of a
        // Sequence. Any other kind draws with DrawScopeFill.fillCircle in ComposeColors.white and
        // returns Unit. The argument must match the type its kind expects, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                return new ListAction.WidgetsChanged(list);
            case 1:
                kotlin.sequences.Sequence sequence = (kotlin.sequences.Sequence) obj;
                Intrinsics.checkNotNullParameter(sequence, "it");
                return sequence.iterator();
            default:
                DrawScope Canvas = (DrawScope) obj;
                // The parameter label names a Canvas receiver, and only the null check uses it.
                Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
                DrawScopeFill.fillCircle(Canvas, ComposeColors.white);
                return Unit.INSTANCE;
        }
    }
}
