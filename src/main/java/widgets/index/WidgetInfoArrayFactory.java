/*
 * Each call creates an empty WidgetInfo array with one slot per flow given at construction,
 * serving as the Function0 array factory when those flows are combined.
 */
package widgets.index;

import kotlin.jvm.internal.Lambda;

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;

public final class WidgetInfoArrayFactory extends Lambda<WidgetCollectionConfiguration.Instance.WidgetInfo[]>
        implements Function0<WidgetCollectionConfiguration.Instance.WidgetInfo[]> {
    public final Flow[] flows;

    public WidgetInfoArrayFactory(Flow[] flows) {
        super(0);
        this.flows = flows;
    }

    @Override
    public final WidgetCollectionConfiguration.Instance.WidgetInfo[] invoke() {
        // Zero flows give a zero-length array, and every slot starts as null.
        return new WidgetCollectionConfiguration.Instance.WidgetInfo[this.flows.length];
    }
}
