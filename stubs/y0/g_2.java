// Stands for androidx.compose.ui.node.ComposeUiNode under its obfuscated name in the decompiled
// code: its companion and the companion's node constructor and setters.
package y0;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class g_2 {
    public static final ComposeUiNode.Companion q = ComposeUiNode.Companion;

    private g_2() {}

    public static final class a_2 {
        public static final Function0<ComposeUiNode> b_5 = ComposeUiNode.Companion.getConstructor();
        public static final Function2<ComposeUiNode, Modifier, Unit> d_4 = ComposeUiNode.Companion.getSetModifier();
        public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> e_4 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        public static final Function2<ComposeUiNode, MeasurePolicy, Unit> f = ComposeUiNode.Companion.getSetMeasurePolicy();
        public static final Function2<ComposeUiNode, Integer, Unit> g = ComposeUiNode.Companion.getSetCompositeKeyHash();

        private a_2() {}
    }
}
