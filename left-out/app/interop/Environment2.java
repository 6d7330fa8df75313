/*
 * Plays two roles depending on the constructor. Built with a parent and an evaluator, it is a
 * chain of variable scopes: each scope holds its own name-to-value map, lookups walk up the parent
 * links, and names in the second map cannot be changed through define or assign in that scope.
 * Built with a CrashlyticsAnalyticsBridge and a time unit, it logs an "_ae" event through the
 * bridge and blocks until onEventLogged reports that event or the wait times out. In that mode
 * values is only a lock, and latch holds the pending CountDownLatch.
 */
package app.interop;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.B_2;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.j_2;
import com.google.android.gms.internal.measurement.p_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import text.Strings;

public final class Environment2 implements AnalyticsEventListener, AnalyticsEventLogger {

    /**
     * In scope mode, a HashMap of this scope's own bindings; in logging mode, a plain monitor
     * object.
     */
    public final Object values;
    /**
     * In scope mode, the map of protected names that define and assign leave untouched. In logging
     * mode, the CountDownLatch being awaited, or null between waits.
     */
    public Object latch;
    public final Object parent;
    public final Object evaluator;

    public Environment2(Environment2 parent, B_2 evaluator) {
        values = new HashMap();
        latch = new HashMap();
        this.parent = parent;
        this.evaluator = evaluator;
    }

    public Environment2(CrashlyticsAnalyticsBridge crashlyticsAnalyticsBridge, TimeUnit timeUnit) {
        this.values = new Object();
        this.parent = crashlyticsAnalyticsBridge;
        this.evaluator = timeUnit;
    }

    public Environment2 createChild() {
        // The child shares this evaluator and starts with empty maps, so any name it lacks is
        // looked up in this scope.
        return new Environment2(this, (B_2) evaluator);
    }

    @Override
    public void onEventLogged(Bundle bundle, String name) {
       CountDownLatch countDownLatch = (CountDownLatch) latch;
       // Callbacks that arrive while no logEvent is waiting are ignored, and event names other
       // than "_ae" never release the latch.
       if(countDownLatch == null) return;
       if("_ae".equals(name)) countDownLatch.countDown();
    }

    @Override
    public void logEvent(Bundle params) {
        // Only one caller can wait at a time, so concurrent calls cannot replace each other's
        // latch.
        synchronized(values) {
            Logger logger = Logger.DEFAULT;
            logger.debug("Logging event _ae to Firebase Analytics with params " + params);
            // Created before the event is logged, so a callback that arrives during
            // bridge.logEvent still finds the latch.
            latch = new CountDownLatch(1);
            CrashlyticsAnalyticsBridge bridge = (CrashlyticsAnalyticsBridge) parent;
            bridge.logEvent(params);
            logger.debug("Awaiting app exception callback from Analytics...");
            try {
                // Waits at most 500 of the constructor's time unit, for example 500 ms when built
                // with TimeUnit.MILLISECONDS. On timeout the method still returns normally.
                if(((CountDownLatch) latch).await(500, (TimeUnit) evaluator)) {
                    logger.debug("App exception callback received from Analytics listener.");
                }
                else {
                    logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            }
            catch(InterruptedException ex) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Cleared so that an "_ae" callback arriving after a timeout is ignored.
            latch = null;
        }
    }

    public p_2 evaluateChildren(f_2 abstractMap) {
        // An empty map returns p_2.b.
        p_2 result = p_2.b;
        Iterator iterator = abstractMap.D();
        while(iterator.hasNext()) {
            Object next = iterator.next();
            Integer index = (Integer)next;
            p_2 child = abstractMap.w(((int)index));
            B_2 childEvaluator = (B_2)evaluator;
            result = childEvaluator.a(this, child);
            // A j_2 result stops the loop and is returned at once. Otherwise the last child's
            // result is returned.
            if(result instanceof j_2) return result;
        }
        return result;
    }

    public p_2 evaluate(p_2 value) {
        return ((B_2)evaluator).a(this, value);
    }

    /**
     * Returns the value from the nearest scope, walking up the parents, that holds the name. An
     * undefined name throws IllegalArgumentException, for example "x is not defined".
     */
    public p_2 get2(String name) {
        Environment2 environment2 = this;
        do {
            Object scopeValues = environment2.values;
            if(((HashMap)scopeValues).containsKey(name)) {
                p_2 value = (p_2)((HashMap)scopeValues).get(name);
                return value;
            }
            Environment2 next = (Environment2)environment2.parent;
            if(next != null) {
                environment2 = next;
                continue;
            }
            throw new IllegalArgumentException(Strings.concat(name, " is not defined"));
        }
        while(true);
    }

    public void define(String name, p_2 value) {
        // A protected name is left as it is, and define never looks at parent scopes.
        if(((HashMap)latch).containsKey(name)) return;
        HashMap map = (HashMap)values;
        // A null value removes the binding from this scope only, so a parent's value of the same
        // name becomes visible again.
        if(value == null) {
            map.remove(name);
            return;
        }
        map.put(name, value);
    }

    public boolean isDefined(String name) {
        Environment2 environment2 = this;
        do {
            if(((HashMap)environment2.values).containsKey(name)) return true;
            Environment2 next = (Environment2)environment2.parent;
            if(next == null) return false;
            environment2 = next;
        }
        while(true);
    }

    public void assign(String name, p_2 value) {
        Environment2 environment2;
        // Stops at the nearest scope holding the name. If no scope up the chain holds it, the loop
        // breaks at the starting scope, so an unknown name is defined locally. Example: with x
        // only in the grandparent, the loop moves up twice and writes there.
        for(environment2 = this; !((HashMap)environment2.values).containsKey(name); environment2 = (Environment2)environment2.parent) {
            Environment2 enclosing = (Environment2)environment2.parent;
            if(enclosing == null || !enclosing.isDefined(name)) {
                break;
            }
        }
        // Only the protected names of the scope that was found are checked.
        if(((HashMap)environment2.latch).containsKey(name)) return;
        HashMap map = (HashMap)environment2.values;
        if(value == null) {
            map.remove(name);
            return;
        }
        map.put(name, value);
    }
}
