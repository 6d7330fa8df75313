package app.fuzzyresult

/** FuzzyWuzzy's ExtractedResult, under the name that SearchEntriesFlow gives it. */
typealias MatchHit = me.xdrop.fuzzywuzzy.model.ExtractedResult
