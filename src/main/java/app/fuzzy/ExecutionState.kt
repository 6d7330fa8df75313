package app.fuzzy

/** FuzzyWuzzy's ToStringFunction, under the name that SearchEntriesFlow gives it. */
typealias ExecutionState<T> = me.xdrop.fuzzywuzzy.ToStringFunction<T>
