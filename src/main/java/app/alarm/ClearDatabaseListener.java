/*
 * Resets the user's study progress when the dialog button is tapped. It flags a reset in the
 * fragment's preferences, clears answers and visibility through the database helper, zeroes the
 * attempt columns on all practice rows, and deletes every row of the exam and question tables. The
 * three raw-SQL steps each have their own try block, so a failing step is logged and the next one
 * still runs.
 */
package app.alarm;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.core.storage.ExamDatabase;

import com.alrarex.cfalevel1.utility_database.MyApplication;

import kotlin.jvm.internal.Intrinsics;

public final class ClearDatabaseListener implements DialogInterface.OnClickListener {
    public final ReminderSettingsFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Set before any database work, so the flag stays on even if a later step throws.
        fragment.getPrefs().setResetState(1);
        ExamDatabase examDatabase = MyApplication.getDatabase();
        // A missing helper throws here, outside any try block, which stops everything after the
        // flag.
        if (examDatabase == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        examDatabase.clearSelectedAnswers();
        examDatabase.resetVisibility();
        examDatabase.resetUserAnswers();
        try {
            ContentValues contentValue = new ContentValues();
            contentValue.put(ExamDatabase.ATTEMPTED, 0);
            contentValue.put(ExamDatabase.ATTEMPTEDANS, "");
            SQLiteDatabase database = ExamDatabase.database;
            if (database != null) {
                // A null where clause updates all practice rows. The return value is the number of
                // changed rows, so 0 only means the table had no rows.
                int result = database.update(ExamDatabase.PRACTICE_TABLE, contentValue, (String) null, (String[]) null);
                if (result > 0) {
                    Log.e("update", "update attempt successfully");
                } else {
                    Log.e("not update", "not update");
                }
            } else {
                // This NullPointerException is caught just below and only printed, so the deletes
                // still run.
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no WHERE clause the statement empties the table but keeps the table itself.
        String query = new StringBuilder("DELETE From ")
                .append(ExamDatabase.EXAM).toString();
        try {
            SQLiteDatabase database = ExamDatabase.database;
            if (database != null) {
                database.execSQL(query);
                Log.e("Delete", "Deleted Successfully");
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception e) {
            Log.e("error", "error occured while deleting");
        }
        query = new StringBuilder("DELETE From ")
                .append(ExamDatabase.QUESTION_TABLE).toString();
        try {
            SQLiteDatabase database = ExamDatabase.database;
            if (database != null) {
                database.execSQL(query);
                Log.e("Delete", "Deleted Successfully");
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception e) {
            Log.e("error", "error occured while deleting");
        }
    }

    public ClearDatabaseListener(ReminderSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
