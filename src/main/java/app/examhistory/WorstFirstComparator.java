/*
 * Compares category totals by percentage so that a sort puts the smaller percentage first.
 */
package app.examhistory;

import app.core.model.CategoryExamHistory;

import java.util.Comparator;

/**
 * The Worst order: the lowest percentage first.
 */
public final class WorstFirstComparator implements Comparator<CategoryExamHistory> {
    @Override
    public int compare(CategoryExamHistory a, CategoryExamHistory b) {
        // With a at 60 and b at 80 the result is negative, so 60 sorts ahead.
        return Integer.compare(a.percentage, b.percentage);
    }
}
