/*
 * Holds the resume state of the suspending count call on MyLocationsCounter. When resumed, it
 * stores the result, sets the top bit of label as a marker and calls count again with itself as
 * the continuation.
 */
package app.maps.locations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.maps.common.MyLocationsCounter", f = "MyLocationsCounter.kt", l = {23}, m = "count")
public final class MyLocationsCounterContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final MyLocationsCounter counter;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.counter.count(this);
  }

  public MyLocationsCounterContinuation(MyLocationsCounter counter, ContinuationImpl completion) {
    super(completion);
    this.counter = counter;
  }
}
