package app.list.favorites;

import Fc.Unit;

import Sc.Function1;

import collect.Intrinsics;

import com.allevan.interfacekit.list.viewmodel.ListAction;

import g0.J_2;

import java.util.List;

/**
 * A Function1 whose behavior is picked by kind. Kind 0 wraps a list in ListAction.WidgetsChanged,
 * kind 1 returns its argument's iterator, and any other kind calls b1 and returns Unit.
 */
public final class ListMapper implements Function1 {
    public final int kind;

    public ListMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                return new ListAction.WidgetsChanged(list);
            case 1:
                ke.h_2 sequence = (ke.h_2) obj;
                Intrinsics.checkNotNullParameter(sequence, "it");
                return sequence.iterator();
            default:
                i0.d_2 Canvas = (i0.d_2) obj;
                Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
                i0.d_2.b1(Canvas, J_2.d, f0.f_2.c(Canvas.o()) / 2, 0L, 124);
                return Unit.INSTANCE;
        }
    }
}
