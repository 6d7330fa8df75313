/*
 * Constructor reference whose a() returns a new ScheduleItemDetailFeature on each call. Its static
 * initializer sets ARITY to 0 and builds one instance with the no-argument constructor signature.
 * ScheduleItemModule reads ARITY to force that initializer to run.
 */
package com.allevan.event.scheduleItem;

import Tc.l_2;

import app.schedule.detail.ScheduleItemDetailFeature;

public final class ScheduleFeatureConstructorRef extends l_2 implements Sc.a_2 {
    public static final int ARITY;

    // Class initialization creates the constructor reference instance
    static {
        ARITY = 0;
        new ScheduleFeatureConstructorRef(0, ScheduleItemDetailFeature.class, "<init>", "<init>()V", 0);
    }

    public ScheduleFeatureConstructorRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object a() {
        return new ScheduleItemDetailFeature();
    }
}
