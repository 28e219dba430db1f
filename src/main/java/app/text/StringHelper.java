/*
 * Small static helpers for building strings, logging and styling layouts. Several take a scratch
 * builder and a destination builder. They append one value to the scratch builder, then append the
 * scratch builder's whole text to the destination, so any text already in the scratch builder is
 * copied as well. No state is kept between calls.
 */
package app.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.core.model.Question;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;

/**
 * Helper for string operations
 */

public class StringHelper {

    public static StringBuilder newBuilderFromString(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * Returns the builder's complete text, so anything already in sb comes before the parser
     * position and the suffix.
     */
    public static String appendPositionDescription(XmlPullParser xml, StringBuilder sb, String suffix) {
        sb.append(xml.getPositionDescription()).append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilderFromChar(char c) {
        return new StringBuilder().append(c);
    }

    /**
     * Multiplies left to right and then adds; for 2, 3, 4 and 1 the result is 25.
     */
    public static double multiplyAdd(double v1, double v2, double v3, double v4) {
        return v1 * v2 * v3 + v4;
    }

    /**
     * Copies src from index start to its end; a start past src's length throws
     * StringIndexOutOfBoundsException.
     */
    public static void appendSubstring(StringBuilder src, int start, StringBuilder tmp, StringBuilder dest) {
        tmp.append(src.substring(start));
        dest.append(tmp.toString());
    }

    public static void appendSelectedAnswer(Question q, StringBuilder tmp, StringBuilder dest) {
        tmp.append(q.selectedAnswer);
        dest.append(tmp.toString());
    }

    /**
     * The returned builder holds only c and contains nothing from tmp or dest.
     */
    public static StringBuilder appendQuestionId(Question q, StringBuilder tmp, StringBuilder dest, char c) {
        tmp.append(q.questionId);
        dest.append(tmp.toString());
        return new StringBuilder().append(c);
    }

    /**
     * Same pattern as appendQuestionId, but for the answer status field.
     */
    public static StringBuilder appendAnswerStatus(Question q, StringBuilder tmp, StringBuilder dest, char c) {
        tmp.append(q.answerStatus);
        dest.append(tmp.toString());
        return new StringBuilder().append(c);
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    /**
     * String concatenation renders a null mid as the text null.
     */
    public static String joinThree(String a, Object mid, String b) {
        return a + mid + b;
    }

    public static String concatObject(String prefix, Object obj) {
        return prefix + obj;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * The not-null check uses name as its message, so a null layout throws before the drawable is
     * loaded; animRes is used as a drawable resource id.
     */
    public static void applyLayoutStyle(LinearLayout layout, String name, Context ctx, int animRes) {
        Intrinsics.checkExpressionValueIsNotNull(layout, name);
        Drawable d = ContextCompat.getDrawable(ctx, animRes);
        layout.setBackground(d);
    }

    /**
     * The message is tM followed by msg, logged at verbose level under tag.
     */
    public static void logVerbose(String tM, Object msg, String tag) {
        Log.v(tag, tM + msg);
    }

}
