/*
 * Wraps one object and casts it to whatever type the called method needs, so an instance only
 * works for the role that matches the object it was built with.
 */
package app.tabbar2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import kotlin.ranges.RangesKt;

import transfer.ConfigFlow;
import transfer.DoubleOperator;

/** Single-method adapter over the wrapped object: a clamped value transform or a Firebase Messaging component factory. */
public final class ScaledValueAdapter implements BottomNavigationView.b_2, DoubleOperator, ComponentFactory {
    public final Object source;

    public ScaledValueAdapter(Object source) {
        this.source = source;
    }

    @Override
    public double apply(double value) {
        ConfigFlow flow = (ConfigFlow) this.source;
        // Clamps the input into the flow's min to max range before transforming it; with min 0 and
        // max 1, an input of 1.5 is transformed as 1.0.
        return flow.transform.apply(RangesKt.coerceIn(value, flow.min, flow.max));
    }

    @Override
    public Object create(ComponentContainer container) {
        // A source that is not a Qualified fails the cast here.
        return FirebaseMessagingRegistrar.a((Qualified) this.source, container);
    }
}
