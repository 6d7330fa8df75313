package app.fuzzy

/** FuzzyWuzzy's WeightedRatio, under the name that SearchEntriesFlow gives it. */
typealias FuzzyMatcher = me.xdrop.fuzzywuzzy.algorithms.WeightedRatio
