package app.core.model;

/**
 * Practice totals of one category: right answers, attempted and not yet attempted questions, and
 * the percentage right of those attempted.
 */
public final class CategoryExamHistory {
    public int categoryId;
    public String category;
    public int correct;
    public int attempted;
    public int remaining;
    /**
     * A whole percent, set by the caller. BestFirstComparator and WorstFirstComparator sort on
     * this field alone.
     */
    public int percentage;

    public final void setCategoryId(int value) { categoryId = value; }
    public final void setCategoryName(String value) { category = value; }
    public final int getCorrect() { return correct; }
    public final void setCorrect(int value) { correct = value; }
    public final int getAttempted() { return attempted; }
    public final void setAttempted(int value) { attempted = value; }
    /**
     * Writes remaining, not a field named after the setter. No getter reads it back, so callers
     * read the field.
     */
    public final void setUnattempted(int value) { remaining = value; }
    public final void setPercentage(int value) { percentage = value; }
}
