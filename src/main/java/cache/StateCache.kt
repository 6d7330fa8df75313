package cache

/** The built [layoutcache.LayoutDataCache], under the name that MainActivityBase gives it. */
typealias StateCache = layoutcache.LayoutDataCache
