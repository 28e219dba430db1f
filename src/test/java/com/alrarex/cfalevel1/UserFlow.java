package com.alrarex.cfalevel1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import org.robolectric.Robolectric;

/** Drives the app the way a user does: it starts at SplashActivity and opens what each screen starts. */
public final class UserFlow {
  private UserFlow() {
  }

  /** Taps the launcher icon: SplashActivity runs, its 2-second delay passes, and the screen it starts opens. */
  public static Activity launch() {
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Runs main-looper tasks due within 2 seconds; a longer splash delay leaves nothing started,
    // and next throws.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    return next(splash);
  }

  /** Opens the activity that {@code from} started last, created and resumed with the intent it was given. */
  public static Activity next(Activity from) {
    // Removes the intent, so a second call on that activity gives the next one or null.
    Intent intent = shadowOf(from).getNextStartedActivity();
    if (intent == null) {
      throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
    }
    try {
      // Needs an explicit intent: one without a component makes getComponent return null and this
      // line throw.
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(type, intent).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      return activity;
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** Taps a view and lets the main looper run what the tap posted. */
  public static void tap(View view) {
    if (!view.performClick()) {
      throw new AssertionError("view " + view + " did not take the tap");
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Swipes a finger across {@code view}: towards the left when {@code dx} is negative. */
  public static void swipe(View view, float dx) {
    long now = SystemClock.uptimeMillis();
    // Starts on the side the finger leaves: dx -300 goes from x 400 to 100.
    float x = dx < 0 ? 400 : 100;
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 300, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x + dx / 2, 300, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + dx, 300, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }
}
