/*
 * Full-screen upgrade screen that shows the question count and price, with a close button and an
 * upgrade button both handled by UpgradeClickListener and told apart by the numbers 0 and 1. When
 * it is opened with the comingFrom extra set to QuickQuestion, it also shows a dialog chosen by
 * how many quick-question attempts the preferences record. Views are found through a lazily built
 * cache keyed by id.
 */
package com.alrarex.cfalevel1.Upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alrarex.cfalevel1.R;

import app.core.ViewIds;
import app.core.storage.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import unnamed.DismissClickListener;
import unnamed.UpgradeClickListener;

/**
 * Use for upgrade activity 
 */
public final class UpgradeActivity extends Activity {

    /**
     * Maps a view id to its view; created on the first lookup.
     */
    public HashMap viewCache;

    public AppPreferences pref;

    /**
     * The first lookup of an id stores whatever findViewById returns, including null; a null entry
     * also reads back as null, so that id is searched again on the next call.
     */
    public View findViewCached(int cachedId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(cachedId);
        if (view == null) {
            view = findViewById(cachedId);
            viewCache.put(cachedId, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_upgrade);
        pref = new AppPreferences(this);

        ((TextView) findViewCached(ViewIds.tv_no_of_question)).setText(getString(R.string.question_count) + " " + getString(R.string.practice_que));
        ((TextView) findViewCached(ViewIds.tv_upgrade_price)).setText(getString(R.string.upgrade_price) + " " + getString(R.string.price));

        ((ImageButton) findViewCached(ViewIds.imbtn_close)).setOnClickListener(new UpgradeClickListener(0, this));
        ((Button) findViewCached(ViewIds.btn_upgrade)).setOnClickListener(new UpgradeClickListener(1, this));
        // The comingFrom extra is required: an intent without it makes onCreate throw after the
        // views and listeners are already set up.
        String getIntent = getIntent().getStringExtra("comingFrom");
        if (getIntent == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (getIntent.equals("QuickQuestion")) {
            // Five or fewer quick-question attempts get the few-left message with its own
            // dismiss listener; more get the general upgrade message.
            if (pref.getQuickQuestionAttempts() <= 5) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.upgrade_dig_title);
                // The message joins three strings with spaces, with the question count in the
                // middle.
                builder.setMessage(getString(R.string.upgrade_quickqueremain) + " " + getString(R.string.question_count) + " " + getString(R.string.upgrade_quickqueremain2));
                builder.setPositiveButton(R.string.ok, DismissClickListener.FIRST);
                AlertDialog dialog = builder.create();
                Intrinsics.checkExpressionValueIsNotNull(dialog, "builder.create()");
                dialog.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.upgrade_dig_title);
                builder.setMessage(R.string.upgrade_quickque);
                builder.setPositiveButton(R.string.ok, DismissClickListener.SECOND);
                AlertDialog dialog = builder.create();
                Intrinsics.checkExpressionValueIsNotNull(dialog, "builder.create()");
                dialog.show();

            }

        }
    }

}
