package app.core.model;

/**
 * An answered question of the day joined with its practice row: id, answer date, result and text.
 */
public final class JoinedQuestion {
    public int id;
    public String date;
    /** 1 when the daily answer was right, 0 when wrong. */
    public int correct;
    public String strQuestion;

    /** The answer date as stored, "MMMM dd, yyyy". */
    public final String date() { return date; }

    /**
     * Sets id. There is no getter, so callers read the field.
     */
    public final void setQuestionId(int value) { id = value; }
    /**
     * Keep the stored "MMMM dd, yyyy" text. date() returns it unparsed, so any other format
     * reaches callers as is.
     */
    public final void setQueDate(String value) { date = value; }
    public final void setCorrectAnswer(int value) { correct = value; }
    public final void setQuestionText(String value) { strQuestion = value; }
}
