package com.alrarex.cfalevel1.utility_database;

import android.app.Application;

import app.core.storage.ExamDatabase;

/**
 * The application: it opens the one ExamDatabase that every screen reaches through getDatabase().
 */
public final class MyApplication extends Application {
    private static ExamDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        // A new application (as each Robolectric test makes) opens the database again for its context.
        ExamDatabase.database = null;
        database = new ExamDatabase(this);
    }

    public static ExamDatabase getDatabase() {
        return database;
    }
}
