package tabbar;

import com.allevan.interfacekit.tabBar.TabBarData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.Flow;

/**
 * Creates the array that collects the latest tab bar item of each flow, one slot per flow.
 */
public final class TabBarItemsArrayFactory extends Lambda<TabBarData.Item[]> implements Function0<TabBarData.Item[]> {
    public final Flow[] flows;

    public TabBarItemsArrayFactory(Flow[] flows) {
        super(0);
        this.flows = flows;
    }

    @Override
    public final TabBarData.Item[] invoke() {
        return new TabBarData.Item[this.flows.length];
    }
}
