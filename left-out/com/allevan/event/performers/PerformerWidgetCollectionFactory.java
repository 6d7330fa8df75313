/*
 * A shared, stateless factory that turns a PerformerRepository into a new
 * PerformerWidgetCollection. f casts its single argument and builds the collection from it.
 */
package com.allevan.event.performers;

import Tc.l_2;
import Tc.m_2;

import performerwidgets.PerformerWidgetCollection;

import app.performers2.PerformerRepository;

public final class PerformerWidgetCollectionFactory extends l_2 implements Sc.l_2 {
    /**
     * This is the single instance that PerformerWidgetCollectionProvider reads. The arity 1, owner
     * class and constructor signature are only handed to the l_2 superclass.
     */
    public static final PerformerWidgetCollectionFactory INSTANCE = new PerformerWidgetCollectionFactory(1, PerformerWidgetCollection.class, "<init>",
            "<init>(Lcom/allevan/event/performers/data/repository/PerformerRepository;)V", 0);

    @Override
    public final Object f(Object argument) {
        // An argument of any other type fails here with ClassCastException.
        PerformerRepository performerRepository = (PerformerRepository) argument;
        m_2.e(performerRepository, "p0");
        return new PerformerWidgetCollection(performerRepository);
    }

    public PerformerWidgetCollectionFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
