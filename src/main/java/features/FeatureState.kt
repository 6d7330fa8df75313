package features

/**
 * What the feature module bindings' kind 3 builds, with no argument. No file says what state it
 * holds and nothing binds that kind, so it is written with just the constructor it calls.
 */
class FeatureState
