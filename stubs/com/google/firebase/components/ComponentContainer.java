// Stand-in for Firebase's component container (Firebase is not served): hands a component
// factory the components it is made from.
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Class<T> type);
}
