// Stands for FuzzyWuzzy's Applicable (a score of two strings) under the names the decompiled
// recipe task gives it.
package scoring;

public interface StringScorer {
    int score(String id, String domain);
}
