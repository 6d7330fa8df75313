package app.account;

import app.binding.scope.LazyBinding;

/**
 * The account provider that the binding definitions build (kind 6) over the project's URL
 * resolver, looked up when it is first asked for. No file gives what it provides beyond that, and
 * nothing binds that kind; it holds what its constructor is given.
 */
public final class AccountProvider {
    public final LazyBinding projectUrlResolver;

    public AccountProvider(LazyBinding projectUrlResolver) {
        this.projectUrlResolver = projectUrlResolver;
    }
}
