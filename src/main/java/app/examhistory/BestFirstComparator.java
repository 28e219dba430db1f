/*
 * Compares category totals by percentage so that a sort puts the larger percentage first.
 */
package app.examhistory;

import app.core.model.CategoryExamHistory;

import java.util.Comparator;

/**
 * The Best order: the highest percentage first.
 */
public final class BestFirstComparator implements Comparator<CategoryExamHistory> {
    @Override
    public int compare(CategoryExamHistory a, CategoryExamHistory b) {
        // Arguments swapped: b at 80 against a at 60 gives a positive result, so 80 sorts ahead.
        return Integer.compare(b.percentage, a.percentage);
    }
}
