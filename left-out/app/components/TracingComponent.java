/*
 * Wraps another component's factory so that each creation is recorded as an Android trace section
 * named after the component.
 */
package app.components;

import android.os.Trace;

import registry.Component;
import registry.ComponentContainer;
import registry.ComponentFactory;

public final class TracingComponent implements ComponentFactory {

    public final Component component;
    public final String traceName;

    public TracingComponent(String name, Component component) {
        this.traceName = name;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer container) {
        String name = this.traceName;
        Component component = this.component;
        try {
            Trace.beginSection(name);
            Object instance = component.factory.create(container);
            return instance;
        }
        finally {
            Trace.endSection();
        }
    }
}
