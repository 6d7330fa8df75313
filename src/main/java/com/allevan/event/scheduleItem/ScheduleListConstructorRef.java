/*
 * Constructor reference whose a() builds a fresh ScheduleFeature on each call. ScheduleItemModule
 * reads ARITY so that this static initializer runs before the list feature is registered.
 */
package com.allevan.event.scheduleItem;

import Tc.l_2;

public final class ScheduleListConstructorRef extends l_2 implements Sc.a_2 {
    public static final int ARITY;

    // Class initialization creates the constructor reference instance
    static {
        ARITY = 0;
        new ScheduleListConstructorRef(0, ScheduleFeature.class, "<init>", "<init>()V", 0);
    }

    public ScheduleListConstructorRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object a() {
        return new ScheduleFeature();
    }
}
