package providers

/**
 * What the automation module bindings' kind 1 builds, with no argument. No file says what it
 * provides and nothing binds that kind, so it is written with just the constructor it calls.
 */
class AutomationProvider
