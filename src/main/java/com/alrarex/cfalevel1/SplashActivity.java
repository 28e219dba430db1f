/*
 * Shows a full-screen splash layout, stores the sort order "Keep Date Descending" in
 * AppPreferences, and after a two-second delay runs a SplashNavigator built with this activity.
 */
package com.alrarex.cfalevel1;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import app.core.SplashNavigator;
import app.core.storage.AppPreferences;

public final class SplashActivity extends Activity {
  public Handler handler;

  public AppPreferences pref;
  public final long delayMillis = 2000L;

  /**
   * Created when the activity is constructed; this one instance is both posted and removed, so
   * removeCallbacks finds it.
   */
  public final Runnable navigateRunnable = new SplashNavigator(this);

  public final AppPreferences getPrefs() {
    return pref;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setContentView(R.layout.activity_splash);
    pref = new AppPreferences(this);
    pref.setSortOrder("Keep Date Descending");
    handler = new Handler();
    handler.postDelayed(navigateRunnable, delayMillis);
  }

  @Override
  public void onDestroy() {
    if (handler != null) {
      // Removes the pending runnable so it cannot fire after destruction; handler is null if
      // onCreate never ran.
      handler.removeCallbacks(navigateRunnable);
    }
    super.onDestroy();
  }
}
