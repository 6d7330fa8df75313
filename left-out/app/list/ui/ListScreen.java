/*
 * Lays out entries in a lazy grid, in either grid or table style. renderList picks the style from
 * the ListMode, wraps the matching card in a content lambda and passes it with spacing values to
 * renderItems. renderItems calls renderSections, remembers the padding and a GridItemsBuilder, and
 * hands them to B.i.a. Each of the three functions builds change flags, skips its body when the
 * skip test passes, and stores a callback object holding its own arguments on the value from
 * o.T().
 */
package app.list.ui;

import B.Q_2;

import N.J0_2;
import N.V_2;
import N.r0_2;

import android.annotation.SuppressLint;

import androidx.compose.foundation.layout.FillElement;

import com.allevan.interfacekit.list.initializer.ListMode;

import common.StateInitializer;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import z.N_2;
import z.O_2;

public final class ListScreen {
    public static final void renderList(ListMode mode, ArrayList newData, Q_2 gridCells, Function1 onItemAction, Function1 onItemSelected, N.l_2 composer, int i) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        N.n_2 o = composer.o(1517017094);
        // Each parameter gets a 3-bit slot (mode at bits 1–3, newData at 4–6, and so on), which
        // holds 4, 32, 256 and so on when o.H or o.j returns true, and 2, 16, 128 and so on
        // otherwise.
        int i2 = i | (o.H(mode) ? 4 : 2) | (o.j(newData) ? 32 : 16) | (o.H(gridCells) ? 256 : 128)
                | (o.j(onItemAction) ? 2048 : 1024) | (o.j(onItemSelected) ? 16384 : 8192);
        // The mask 9363 keeps bit 0 and each slot's lower bit. For example, with every check false
        // and i = 0, i2 = 2+16+128+1024+8192 = 9362, so the test matches and, if o.q() holds,
        // o.t() replaces the body.
        if ((i2 & 9363) == 9362 && o.q()) {
            o.t();
        } else {
            o.n0();
            if ((i & 1) != 0 && !o.Y()) {
                o.t();
            }
            o.S();
            if (mode instanceof ListMode.Grid) {
                o.I(-924703483);
                ListMode.Grid grid = (ListMode.Grid) mode;
                V.a_2 bVar = V.b_2.b(-66285086, new ItemCardWrapper(onItemAction, onItemSelected), o);
                V.a_2 gridLambda = ComposableSingletons.gridLambda;
                // Shifting right by 3 moves newData's slot to bits 1–3 and gridCells' slot to bits
                // 4–6, the first two slots of renderItems. 920349696 puts 6 in slots 3 to 9, so
                // renderItems skips its own checks for them, while the column-count slot stays
                // zero and is checked there.
                int i3 = i2 >> 3;
                // The first 16 becomes the horizontal content padding in renderItems; the other
                // four values go to GridItemsBuilder.
                renderItems(newData, gridCells, grid.columns, 16, 16, 16, 8, 16, bVar, gridLambda, o, i3 & 112 | (920349696 | i3 & 14));
                o.R(false);
            } else {
                if (!(mode instanceof ListMode.Table)) {
                    // Unknown list mode
                    o.I(-924703837);
                    o.R(false);
                    throw new C0.c_2();
                }
                o.I(-924682546);
                ListMode.Table table = (ListMode.Table) mode;
                V.a_2 bVar2 = V.b_2.b(1627268683, new ListItemsContent(mode, onItemAction, onItemSelected), o);
                V.a_2 tableLambda = ComposableSingletons.tableLambda;
                int i3 = i2 >> 3;
                // Table style passes zero for all five spacing values, with the same flag shift as
                // grid style.
                renderItems(newData, gridCells, table.columns, 0, 0, 0, 0, 0, bVar2, tableLambda, o, 920349696 | i3 & 14 | i3 & 112);
                o.R(false);
            }
        }
        J0_2 U = o.T();
        if (U == null) {
            return;
        }
        // Lets the composer run renderList again with the same arguments and the original flags.
        U.d = new ListModeContent(mode, newData, gridCells, onItemAction, onItemSelected, i);
    }

    /**
     * i is the column count given to B.c_2, and i2 is the horizontal content padding (also given
     * to GridItemsBuilder); i3 to i6, content and composableLambda only reach GridItemsBuilder.
     */
    public static final void renderItems(ArrayList list, Q_2 gridCells, int i, int i2, int i3, int i4, int i5, int i6, V.a_2 content, V.a_2 composableLambda, N.l_2 composer, int i7) {
        int i8;
        N.n_2 o = composer.o(-189519063);
        int i9 = i7;
        // Collect which arguments changed unless the caller already knows
        if ((i7 & 6) == 0) {
            int i10 = i9 | (o.j(list) ? 4 : 2);
            i8 = i10;
        } else {
            i8 = i9;
        }
        if ((i9 & 48) == 0) {
            i8 |= o.H(gridCells) ? 32 : 16;
        }
        if ((i9 & 384) == 0) {
            int i11 = i8 | (o.g(i) ? 256 : 128);
            i8 = i11;
        }
        if ((i9 & 3072) == 0) {
            int i12 = i8 | (o.g(i2) ? 2048 : 1024);
            i8 = i12;
        }
        if ((i9 & 24576) == 0) {
            int i13 = i8 | (o.g(i3) ? 16384 : 8192);
            i8 = i13;
        }
        if ((196608 & i9) == 0) {
            i8 |= o.g(i4) ? 131072 : 65536;
        }
        if ((1572864 & i9) == 0) {
            i8 |= o.g(i5) ? 1048576 : 524288;
        }
        if ((12582912 & i9) == 0) {
            i8 |= o.g(i6) ? 8388608 : 4194304;
        }
        if ((100663296 & i9) == 0) {
            i8 |= o.j(content) ? 67108864 : 33554432;
        }
        if ((805306368 & i9) == 0) {
            i8 |= o.j(composableLambda) ? 536870912 : 268435456;
        }
        // 306783378 is 2+16+128+…+268435456, with each of the ten slots at its lower value; the
        // mask 306783379 also requires bit 0 to be clear.
        if ((306783379 & i8) == 306783378 && o.q()) {
            o.t();
        } else {
            o.n0();
            if ((i9 & 1) != 0 && !o.Y()) {
                o.t();
            }
            o.S();
            int shifted = i8 << 3;
            // i8 >> 3 moves gridCells' slot to bits 1–3 and i8 << 3 moves the list's slot to bits
            // 4–6, which matches the parameter order of renderSections.
            renderSections(gridCells, list, o, ((i8 >> 3) & 14) | (shifted & 112));
            B.c_2 lazyGridSpec = new B.c_2(i);
            FillElement h = androidx.compose.foundation.layout.d_2.c;
            o.I(-1723594107);
            Object e = o.e();
            Object empty = N.l_2.a_2.a;
            // Built once, on the pass where the remembered slot is empty, and reused on later
            // passes; the vertical padding is 0.
            if (e == empty) {
                float f = i2;
                float f1 = 0;
                O_2 contentPadding = new O_2(f, f1, f, f1);
                o.C(contentPadding);
                e = contentPadding;
            }
            N_2 paddingValues = (N_2) e;
            o.R(false);
            z.a_2.d_2 a2 = z.a_2.a;
            z.a_2.h_2 arrangement = new z.a_2.h_2(8, true, z.b_2.s);
            o.I(-1723586707);
            // The builder is rebuilt when o.j(list) is true or any checked slot holds its upper
            // value. For example, a changed column count sets 256, so (i8 & 896) == 256 holds and
            // a new GridItemsBuilder is stored.
            boolean j = o.j(list) | (i8 & 896) == 256 | (57344 & i8) == 16384 | (458752 & i8) == 131072
                    | (3670016 & i8) == 1048576 | (29360128 & i8) == 8388608 | (234881024 & i8) == 67108864
                    | (1879048192 & i8) == 536870912 | (i8 & 7168) == 2048;
            Object e2 = o.e();
            if (j || e2 == empty) {
                GridItemsBuilder listBuilder = new GridItemsBuilder(list, i, i3, i4, i5, i6, content, composableLambda, i2);
                o.C(listBuilder);
                e2 = listBuilder;
            }
            Function1 builder = (Function1) e2;
            o.R(false);
            B.i.a(lazyGridSpec, h, gridCells, paddingValues, null, arrangement, null, false, builder, o, (shifted & 896) | 1575984);
        }
        J0_2 U = o.T();
        if (U == null) {
            return;
        }
        U.d = new GridContentWrapper(list, gridCells, i, i2, i3, i4, i5, i6, content, composableLambda, i7);
    }

    /**
     * Starts two effects keyed on list, ScrollToTopWhenInsertAtTop and ScrollToTopWhenReady. Both
     * are given gridCells, the value a, and one shared BooleanRef seeded with !gridCells.b(), so
     * each effect sees the same flag object.
     */
    @SuppressLint({"ComposableNaming"})
    public static final void renderSections(Q_2 gridCells, List list, N.l_2 composer, int i) {
        Intrinsics.checkNotNullParameter(gridCells, "<this>");
        N.n_2 o = composer.o(315897599);
        int i2 = i;
        if ((i & 6) == 0) {
            int i3 = i2 | (o.H(gridCells) ? 4 : 2);
            i2 = i3;
        }
        if ((i & 48) == 0) {
            i2 |= o.j(list) ? 32 : 16;
        }
        if ((i2 & 19) == 18 && o.q()) {
            o.t();
        } else {
            Object[] objArr = new Object[0];
            o.I(1546370853);
            Object e = o.e();
            if (e == N.l_2.a_2.a) {
                e = new StateInitializer(2);
                o.C(e);
            }
            Function0 initializer = (Function0) e;
            o.R(false);
            r0_2 a = (r0_2) o5.b_2.h(objArr, null, initializer, o, 3072, 6);
            Ref.BooleanRef hasScrolledToTop = new Ref.BooleanRef();
            hasScrolledToTop.element = !gridCells.b();
            // Both effects restart whenever the list changes
            V_2.c(o, new ScrollToTopWhenInsertAtTop(gridCells, null, a, hasScrolledToTop), list);
            V_2.c(o, new ScrollToTopWhenReady(gridCells, null, a, hasScrolledToTop), list);
        }
        J0_2 U = o.T();
        if (U == null) {
            return;
        }
        U.d = new ColumnsContent(gridCells, (List) list, i);
    }
}
