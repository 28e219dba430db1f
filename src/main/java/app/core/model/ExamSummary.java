/*
 * Holds one stored exam or practice result as public mutable fields with getter and setter
 * methods. date, timeTaken and universalCatQueId start null, and their getters throw Kotlin's
 * UninitializedPropertyAccessException until a value is assigned, so a loader must fill them
 * before readers such as the past-exam click handler call those getters. The textValue and catId
 * strings start as "" and every int starts at 0, so those can be read at any time. Nothing here
 * derives one field from another: counts and percentages hold whatever callers store.
 */
package app.core.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Summary data for an exam session.
 */
public final class ExamSummary {

    /**
     * Stays null until assigned, and getDate throws while it is null.
     * PastExamCategoryClickListener passes this value to getExamByDate to find the stored exam,
     * then copies the found exam's date into preferences.
     */
    public String date;
    /**
     * Null until assigned, and getTimeTaken throws until then. The past-exam click handler copies
     * it into preferences before it opens the score screen.
     */
    public String timeTaken;
    /**
     * Key passed to getQuestionsByKey to load this exam's questions. Its getter throws while the
     * field is null.
     */
    public String universalCatQueId;

    /**
     * These counts start at 0 and have no range checks, so an unset count reads as zero instead of
     * failing like the null-guarded strings.
     */
    public int questionCount;
    public int durationSeconds;
    public int correctAnswers;
    public int wrongAnswers;
    public int skippedAnswers;
    public int totalQuestions;
    public int overallCorrectCount;
    /**
     * percent has only a setter here, so reads go through the public field. Nothing in this class
     * derives it from the counts.
     */
    public int percent;

    /**
     * Generic counters that start at 0. Setters exist only for numberValue1 through numberValue18,
     * so numberValue19 to numberValue21 change only through the public fields.
     */
    public int numberValue1;
    public int numberValue2;
    public int numberValue3;
    public int numberValue4;
    public int numberValue5;
    public int numberValue6;
    public int numberValue7;
    public int numberValue8;
    public int numberValue9;
    public int numberValue10;
    public int numberValue11;
    public int numberValue12;
    public int numberValue13;
    public int numberValue14;
    public int numberValue15;
    public int numberValue16;
    public int numberValue17;
    public int numberValue18;
    public int numberValue19;
    public int numberValue20;
    public int numberValue21;

    /**
     * These start as the empty string, so one that was never set reads as "" rather than null.
     * Every setter for them refuses null.
     */
    public String textValue1 = "";
    public String textValue2 = "";
    public String textValue3 = "";
    public String textValue4 = "";
    public String textValue5 = "";
    public String textValue6 = "";
    public String textValue7 = "";
    public String textValue8 = "";
    public String textValue9 = "";
    public String textValue10 = "";
    public String textValue11 = "";
    public String textValue12 = "";
    public String textValue13 = "";
    public String textValue14 = "";
    public String textValue15 = "";
    public String textValue16 = "";
    public String textValue17 = "";
    public String textValue18 = "";
    public String textValue19 = "";
    public String textValue20 = "";
    public String textValue21 = "";
    public String textValue22 = "";
    public String textValue23 = "";
    public String textValue24 = "";
    public String textValue25 = "";

    /**
     * Exam row: totalAnswers is the number of questions (TotalAns), correctCount the right answers
     * (CorrectAns, or CatNCorrAns of one category), correctPercentage the percentage right. In the
     * practice summary correctCount is the right answers, attemptedCount the attempted questions,
     * remainingCount the others and correctPercentage the percentage right.
     */
    public int totalAnswers;
    /**
     * None of these counts is checked against another: correctCount may exceed totalAnswers, and
     * correctPercentage is stored as given rather than computed.
     */
    public int correctCount;
    public int correctPercentage;
    public int attemptedCount;
    public int remainingCount;

    /**
     * Columns Category1..Category24 and AllCategory: "^"-joined "idAstatus@answer" entries, "" when
     * empty.
     */
    public String catId1 = "", catId2 = "", catId3 = "", catId4 = "", catId5 = "", catId6 = "", catId7 = "", catId8 = "",
            catId9 = "", catId10 = "", catId11 = "", catId12 = "", catId13 = "", catId14 = "", catId15 = "", catId16 = "",
            catId17 = "", catId18 = "", catId19 = "", catId20 = "", catId21 = "", catId22 = "", catId23 = "", catId24 = "", allCat = "";

    /**
     * Columns Cat1CorrAns..Cat24CorrAns, the right answers per category; 4, 5, 6, 10 and 11 are
     * held by correctAnswers, wrongAnswers, skippedAnswers, questionCount and durationSeconds.
     */
    public int catCorrect1, catCorrect2, catCorrect3, catCorrect7, catCorrect8, catCorrect9, catCorrect12, catCorrect13, catCorrect14, catCorrect15,
            catCorrect16, catCorrect17, catCorrect18, catCorrect19, catCorrect20, catCorrect21, catCorrect22, catCorrect23, catCorrect24;

    /**
     * Returns the stored date. When the field is null, Intrinsics throws an
     * UninitializedPropertyAccessException naming strDate, so the throw null after it is never
     * reached.
     */
    public final String getDate() {
        String value = date;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("strDate");
            throw null;
        }
        return value;
    }

    /**
     * Intrinsics.checkParameterIsNotNull throws on null, so a date set through this method is
     * never null. A direct write to the public field skips this check.
     */
    public final void setDate(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        date = value;
    }

    /**
     * Uses the same null guard as getDate, reporting strTimeTaken.
     */
    public final String getTimeTaken() {
        String value = timeTaken;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("strTimeTaken");
            throw null;
        }
        return value;
    }

    /**
     * Refuses null, like setDate.
     */
    public final void setTimeTaken(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        timeTaken = value;
    }

    /**
     * Writes the same field as setCatCorrect10, so whichever of the two runs last decides the
     * stored value.
     */
    public final void setQuestionCount(int value) {
        questionCount = value;
    }

    /**
     * Shares its field with setCatCorrect11. For example, setDurationSeconds(90) followed by
     * setCatCorrect11(45) leaves durationSeconds at 45.
     */
    public final void setDurationSeconds(int value) {
        durationSeconds = value;
    }

    /**
     * Throws naming struniversalCatQueid while the field is null. Because setUniversalCatQueId
     * accepts null, storing null there also makes this getter throw.
     */
    public final String getUniversalCatQueId() {
        String value = universalCatQueId;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("struniversalCatQueid");
            throw null;
        }
        return value;
    }

    /**
     * Each of these count setters stores its argument as given, with no check against
     * totalQuestions or any other count.
     */
    public final void setCorrectAnswers(int value) {
        correctAnswers = value;
    }

    public final void setWrongAnswers(int value) {
        wrongAnswers = value;
    }

    public final void setSkippedAnswers(int value) {
        skippedAnswers = value;
    }

    /**
     * totalQuestions is a separate field from questionCount and totalAnswers, and setting one does
     * not update the others.
     */
    public final void setTotalQuestions(int value) {
        totalQuestions = value;
    }

    public final void setOverallCorrectCount(int value) {
        overallCorrectCount = value;
    }

    public final void setPercent(int value) {
        percent = value;
    }

    /**
     * Plain stores with no bounds; negative values are kept as given.
     */
    public final void setNumberValue1(int value) {
        numberValue1 = value;
    }

    public final void setNumberValue2(int value) {
        numberValue2 = value;
    }

    public final void setNumberValue3(int value) {
        numberValue3 = value;
    }

    public final void setNumberValue4(int value) {
        numberValue4 = value;
    }

    public final void setNumberValue5(int value) {
        numberValue5 = value;
    }

    public final void setNumberValue6(int value) {
        numberValue6 = value;
    }

    public final void setNumberValue7(int value) {
        numberValue7 = value;
    }

    public final void setNumberValue8(int value) {
        numberValue8 = value;
    }

    public final void setNumberValue9(int value) {
        numberValue9 = value;
    }

    public final void setNumberValue10(int value) {
        numberValue10 = value;
    }

    public final void setNumberValue11(int value) {
        numberValue11 = value;
    }

    public final void setNumberValue12(int value) {
        numberValue12 = value;
    }

    public final void setNumberValue13(int value) {
        numberValue13 = value;
    }

    public final void setNumberValue14(int value) {
        numberValue14 = value;
    }

    public final void setNumberValue15(int value) {
        numberValue15 = value;
    }

    public final void setNumberValue16(int value) {
        numberValue16 = value;
    }

    public final void setNumberValue17(int value) {
        numberValue17 = value;
    }

    public final void setNumberValue18(int value) {
        numberValue18 = value;
    }

    /**
     * Every textValue setter follows this pattern: Intrinsics throws on null before the
     * assignment, so the field keeps its previous value when null is passed.
     */
    public final void setTextValue1(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue1 = value;
    }

    public final void setTextValue2(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue2 = value;
    }

    public final void setTextValue3(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue3 = value;
    }

    public final void setTextValue4(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue4 = value;
    }

    public final void setTextValue5(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue5 = value;
    }

    public final void setTextValue6(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue6 = value;
    }

    public final void setTextValue7(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue7 = value;
    }

    public final void setTextValue8(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue8 = value;
    }

    public final void setTextValue9(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue9 = value;
    }

    public final void setTextValue10(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue10 = value;
    }

    public final void setTextValue11(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue11 = value;
    }

    public final void setTextValue12(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue12 = value;
    }

    public final void setTextValue13(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue13 = value;
    }

    public final void setTextValue14(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue14 = value;
    }

    public final void setTextValue15(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue15 = value;
    }

    public final void setTextValue16(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue16 = value;
    }

    public final void setTextValue17(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue17 = value;
    }

    public final void setTextValue18(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue18 = value;
    }

    public final void setTextValue19(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue19 = value;
    }

    public final void setTextValue20(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue20 = value;
    }

    public final void setTextValue21(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue21 = value;
    }

    public final void setTextValue22(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue22 = value;
    }

    public final void setTextValue23(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue23 = value;
    }

    public final void setTextValue24(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue24 = value;
    }

    public final void setTextValue25(String value) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            throw null;
        }
        textValue25 = value;
    }

    /**
     * Unlike the other String setters in this class, this one has no null guard. A null stored
     * here is only detected later, when getUniversalCatQueId throws.
     */
    public final void setUniversalCatQueId(String value) { universalCatQueId = value; }
    /**
     * Plain accessor pairs over the public int fields, with no range handling.
     */
    public final int getTotalAnswers() { return totalAnswers; }
    public final void setTotalAnswers(int value) { totalAnswers = value; }
    public final int getCorrectCount() { return correctCount; }
    public final void setCorrectCount(int value) { correctCount = value; }
    public final void setCorrectPercentage(int value) { correctPercentage = value; }
    public final int getCorrectPercentage() { return correctPercentage; }
    public final int getAttemptedCount() { return attemptedCount; }
    public final void setAttemptedCount(int value) { attemptedCount = value; }
    public final void setRemainingCount(int value) { remainingCount = value; }

    /**
     * These are aliases, not separate fields. For example, setCorrectAnswers(7) followed by
     * getCatCorrect4() returns 7, and setCatCorrect4(3) changes correctAnswers to 3.
     */
    public final int getCatCorrect4() { return correctAnswers; }
    public final void setCatCorrect4(int value) { correctAnswers = value; }
    /**
     * getCatCorrect5 and getCatCorrect6 read wrongAnswers and skippedAnswers the same way, so the
     * category 5 and 6 values cannot differ from the wrong and skipped totals.
     */
    public final int getCatCorrect5() { return wrongAnswers; }
    public final void setCatCorrect5(int value) { wrongAnswers = value; }
    public final int getCatCorrect6() { return skippedAnswers; }
    public final void setCatCorrect6(int value) { skippedAnswers = value; }
    /**
     * Category 10 and 11 values live in questionCount and durationSeconds, so setCatCorrect10(12)
     * makes questionCount 12 for every reader of that field.
     */
    public final int getCatCorrect10() { return questionCount; }
    public final void setCatCorrect10(int value) { questionCount = value; }
    public final int getCatCorrect11() { return durationSeconds; }
    public final void setCatCorrect11(int value) { durationSeconds = value; }
}
