// Stands for FuzzyWuzzy's DefaultStringFunction (its ToStringFunction) under the name the
// decompiled recipe task gives it.
package execution;

import me.xdrop.fuzzywuzzy.algorithms.DefaultStringFunction;

public class ExecutionState extends DefaultStringFunction {
}
