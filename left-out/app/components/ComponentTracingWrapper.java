/*
 * Copies the components a registrar provides into a new list in the same order. Each named
 * component's factory is swapped for one that records a trace section around creation.
 */
package app.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import registry.Component;

public final class ComponentTracingWrapper {

    public final List<Component<?>> wrapComponents(ComponentRegistrar componentRegistrar) {
        List wrapped = new ArrayList();
        for(Object entry: componentRegistrar.getComponents()) {
            Component component = (Component)entry;
            String name = component.name;
            // A component with a null name is added unchanged, because TracingComponent uses the
            // name as its trace label.
            if(name != null) {
                Component traced = new Component(name, component.interfaces, component.dependencies, component.instantiation, component.type, new TracingComponent(name, component), component.events);
                component = traced;
            }
            wrapped.add(component);
        }
        return wrapped;
    }
}
