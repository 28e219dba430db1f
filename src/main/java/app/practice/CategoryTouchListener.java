package app.practice;

import android.content.Context;

/**
 * The same step swipes over the category list.
 */
public final class CategoryTouchListener extends LayoutTouchListener {
    public CategoryTouchListener(BuildExamFragment fragment, Context context) {
        // Behaves exactly as LayoutTouchListener; nothing is overridden.
        super(fragment, context);
    }
}
