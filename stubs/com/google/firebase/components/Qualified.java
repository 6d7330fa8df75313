// Stand-in for Firebase's qualified component type (Firebase is not served): a component type
// together with the annotation that tells it apart from other components of that type.
package com.google.firebase.components;

import java.lang.annotation.Annotation;

public final class Qualified<T> {
    public final Class<? extends Annotation> qualifier;
    public final Class<T> type;

    public Qualified(Class<? extends Annotation> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }
}
