package M6

/** The built [localstorage.LocalStorage], under the name that LocationRegionCondition gives it. */
typealias ProjectUrlResolver = localstorage.LocalStorage
