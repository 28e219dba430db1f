/*
 * Flips the tapped category's selected flag, adds or drops its id in the fragment's chosen list to
 * match, then redraws the list.
 */
package app.practice;

import android.view.View;
import android.widget.AdapterView;

import app.core.model.TreatmentCategory;

/**
 * Ticks or unticks the tapped category and keeps the list of chosen category ids in step.
 */
public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final BuildExamFragment fragment;

    public CategoryItemClickListener(BuildExamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TreatmentCategory category = fragment.getCategories().get(position);
        // 1 becomes 0 and 0 becomes 1.
        category.selected = 1 - category.selected;
        if (category.selected == 1) {
            fragment.getSelectedCategories().add(category.id);
        } else {
            // Boxing makes remove drop the id by value; a plain int would be taken as a list
            // index.
            fragment.getSelectedCategories().remove(Integer.valueOf(category.id));
        }
        fragment.categoryAdapter.notifyDataSetChanged();
    }
}
