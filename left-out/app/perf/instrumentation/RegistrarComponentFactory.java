/*
 * One class with two uses that depend on what it is given. As a ListenerRegistrar, its target is a
 * Publisher and listeners are registered through that publisher's delegate under the publisher's
 * lock. As a ComponentFactory, its target is a ComponentRegistry, which is handed with the
 * container to one of two registrar methods chosen by kind.
 */
package app.perf.instrumentation;

import component.ComponentContainer;
import component.ComponentFactory;
import component.ComponentRegistry;

import publisher.Publisher;

import listeners.DeferredRegistrar;
import listeners.Listener;
import listeners.ListenerRegistrar;

import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

/**
 * Component factory and listener registrar; kind selects which component it creates.
 */
public final class RegistrarComponentFactory implements ComponentFactory, ListenerRegistrar {
  /**
   * A value of 0 routes create to FirebasePerfRegistrar.b, and any other value routes it to
   * RemoteConfigRegistrar.a.
   */
  public final int kind;
  /**
   * Its required type depends on which method is called: registerListener casts it to Publisher
   * and create casts it to ComponentRegistry, so a mismatch throws ClassCastException.
   */
  public final Object target;

  public RegistrarComponentFactory(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void registerListener(Listener listener) {
      Publisher p = (Publisher) this.target;
      synchronized (p) {
          // While the delegate is a DeferredRegistrar, the listener is also kept in
          // pendingListeners. It is then passed to the delegate in both cases.
          if (p.delegate instanceof DeferredRegistrar) {
              p.pendingListeners.add(listener);
          }

          p.delegate.registerListener(listener);
      }
  }

  @Override
  public Object create(ComponentContainer container) {
      switch (kind) {
          case 0:
              return FirebasePerfRegistrar.b((ComponentRegistry) target, container);
          default:
              return RemoteConfigRegistrar.a((ComponentRegistry) target, container);
      }
  }
}
