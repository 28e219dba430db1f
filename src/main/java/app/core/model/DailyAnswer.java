package app.core.model;

/**
 * The stored answer of one question of the day.
 */
public final class DailyAnswer {
    public String answer;
    /** 1 when the answer was right, 0 when wrong. */
    public int correctFlag;

    public final String getAnswer() { return answer; }
    public final void setAnswer(String value) { answer = value; }
    /**
     * Writes correctFlag despite its name. Expects 1 or 0.
     */
    public final void setCorrectAnswer(int value) { correctFlag = value; }
}
