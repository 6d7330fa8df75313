package providers

/**
 * What the feature module bindings' kind 4 builds, with no argument. No file says what it
 * provides and nothing binds that kind, so it is written with just the constructor it calls.
 */
class FeatureProvider
