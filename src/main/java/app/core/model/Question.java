/*
 * Holds one question's id, category, text and answer options, the user's selection, and its status
 * flags. The text and answer getters throw Kotlin's uninitialized-property exception while their
 * fields are null, so a loader must fill questionText, rightAnswer and the three wrong answers
 * before any reader calls them. The wrong-answer setters and setSelectedAnswer reject null; the
 * orderedAnswer setters and the public fields accept any value.
 */
package app.core.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a single exam question with its answer options.
 */
public final class Question {

    /**
     * A question's text and answer strings start null, while selectedAnswer starts as "" and
     * explanation has no guard at all.
     */
    public int questionId;
    public int category;
    public int answerStatus;

    /**
     * questionText and rightAnswer have getters but no setters here, so they can only be filled
     * through the public fields.
     */
    public String questionText;
    public String rightAnswer;
    public String wrongAnswer1;
    public String wrongAnswer2;
    public String wrongAnswer3;
    public String selectedAnswer = "";

    /**
     * These flags have no accessors here: they are read and written directly and hold 0 until set.
     */
    public int flagged;
    public int attempted;
    public int visible;
    public int answeredCorrectly;

    public String explanation;

    /** The options of a question of the day in the order they were shown, "a#b#c" split. */
    public String orderedAnswer1, orderedAnswer2, orderedAnswer3;

    /**
     * These store whatever they are given, null included, with no guard.
     */
    public final void setOrderedAnswer1(String value) { orderedAnswer1 = value; }
    public final void setOrderedAnswer2(String value) { orderedAnswer2 = value; }
    public final void setOrderedAnswer3(String value) { orderedAnswer3 = value; }

    /**
     * Throws naming strQuestion while the field is null. Otherwise it returns the text unchanged.
     */
    public final String getQuestionText() {
        String value = questionText;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("strQuestion");
            throw null;
        }
        return value;
    }

    public final String getRightAnswer() {
        String value = rightAnswer;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("strRightAnswer");
            throw null;
        }
        return value;
    }

    public final String getWrongAnswer1() {
        String value = wrongAnswer1;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("strWrongAnswer1");
            throw null;
        }
        return value;
    }

    /**
     * Each wrong-answer setter throws on null before assigning, so a failed call leaves the
     * previous value in place.
     */
    public final void setWrongAnswer1(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        wrongAnswer1 = value;
    }

    public final String getWrongAnswer2() {
        String value = wrongAnswer2;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("strWrongAnswer2");
            throw null;
        }
        return value;
    }

    public final void setWrongAnswer2(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        wrongAnswer2 = value;
    }

    public final String getWrongAnswer3() {
        String value = wrongAnswer3;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("strWrongAnswer3");
            throw null;
        }
        return value;
    }

    public final void setWrongAnswer3(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        wrongAnswer3 = value;
    }

    /**
     * Refuses null so the selected answer keeps its never-null rule.
     */
    public final void setSelectedAnswer(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        selectedAnswer = value;
    }

    /**
     * Id, category and answer status are plain ints that read as 0 when never assigned.
     */
    public final int getQuestionId() {
        return questionId;
    }

    public final int getCategory() {
        return category;
    }

    public final int getAnswerStatus() {
        return answerStatus;
    }

    /**
     * Stores any int, with no check that it matches a known status.
     */
    public final void setAnswerStatus(int value) {
        answerStatus = value;
    }
}
