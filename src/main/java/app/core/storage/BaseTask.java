package app.core.storage;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A swipe detector to set as a view's touch listener: a horizontal fling to the left calls
 * onNext(), one to the right calls onPrevious(). Taps and scrolls stay with the view.
 */
public class BaseTask implements View.OnTouchListener {
  private final GestureDetector detector;

  public BaseTask(Context context) {
    detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        float dx = end.getX() - start.getX();
        // A fling counts only if it travels at least 100 px sideways and more sideways than
        // vertically. For example, dx 150 with dy 200 is ignored.
        if (Math.abs(dx) < 100 || Math.abs(dx) < Math.abs(end.getY() - start.getY())) {
          return false;
        }
        if (dx < 0) {
          onNext();
        } else {
          onPrevious();
        }
        return true;
      }
    });
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return detector.onTouchEvent(event);
  }

  /**
   * Empty hooks for subclasses. A qualifying fling is consumed even when a hook is not overridden.
   */
  public void onNext() {
  }

  public void onPrevious() {
  }
}
