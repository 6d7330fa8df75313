// Stands for Kotlin's NoWhenBranchMatchedException under the name the decompiled code throws it by.
package errors;

public class UnmatchedBranchException extends kotlin.NoWhenBranchMatchedException {
}
