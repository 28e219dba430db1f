package app.core.model;

/**
 * A question category. selected is 1 while the category is chosen for an exam; every category
 * starts chosen.
 */
public final class TreatmentCategory {
    public int id;
    public String category;
    /**
     * Holds only 0 or 1. The click listener flips it with 1 - selected.
     */
    public int selected = 1;

    public final void setCategoryId(int value) { id = value; }
    public final void setCategoryName(String value) { category = value; }
}
