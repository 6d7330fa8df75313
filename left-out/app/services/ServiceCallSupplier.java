/*
 * Keeps the client, scope and argument array from construction and reuses them on every a() call,
 * returning whatever m_2.h makes of the client's reply.
 */
package app.services;

import E0.m_2;

import Fc.D_2;

import Tc.H_2;

import app.dependencies.RequestedService;

import gc.a_2;

import java.util.Arrays;

/**
 * Each call to a() asks the client for a RequestedService within scope.
 */
public final class ServiceCallSupplier implements Sc.a_2 {
    public final Object[] args;
    public final ec.a_2 client;
    public final D_2 scope;

    public ServiceCallSupplier(ec.a_2 client, D_2 scope, Object[] args) {
        this.client = client;
        this.scope = scope;
        this.args = args;
    }

    @Override
    public final Object a() {
        // Copies args on each call, so a_2 gets a fresh array rather than the stored field.
        return m_2.h(this.client.c(H_2.a.b(RequestedService.class), this.scope, new a_2(Arrays.copyOf(this.args, this.args.length))));
    }
}
