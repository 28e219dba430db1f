/*
 * Keeps one SQLite database, opened once and held in a static handle, and reads and writes four
 * tables: practice questions, finished exams, daily question records and categories. Each read
 * builds SQL text, walks a cursor into model objects, and on an exception returns an empty or
 * partial list, null, "" or 0, depending on the method. Writes store compound strings: answer
 * orders and answer histories joined by "#", and exam entries joined by "^" in the form
 * "<id>A<status>@<answer>", which getQuestionsByKey, getExamByDate and getCategoryScoresByDate
 * split apart again. A constructor call must come before any other method, because it opens the
 * shared connection. The nested helper fills a new database from a bundled script the first time
 * the file is created.
 */
package app.core.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alrarex.cfalevel1.R;

import app.core.model.CategoryExamHistory;
import app.core.model.DailyAnswer;
import app.core.model.ExamSummary;
import app.core.model.JoinedQuestion;
import app.core.model.Question;
import app.core.model.TreatmentCategory;

import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Database helper for the practice questions, the exams taken, the
 * question of the day and the treatment categories.
 */
public final class ExamDatabase
{
    /**
     * Table and column names from which every query is built. They are static and not final, so
     * reassigning one changes the SQL of every later call. QUESTION_ID and DAILY_QUEID both hold
     * "Que_id", and CATEGORY_ID and TREATMENT_CATEGORY_ID both hold "Category_id". The joins rely
     * on that, because each one uses a single name for the columns on both sides.
     */
    public static String DATABASE_NAME = "exam.db";
    public static String EXAM = "Exam";
    public static String PRACTICE_TABLE = "Practice";
    public static String QUESTION_TABLE = "QuestionTBL";
    public static String TREATMENT_TABLE = "Treatment";
    public static String QUESTION_ID = "Que_id";
    public static String QUESTION = "Question";
    public static String RIGHT_ANS = "Right_Answer";
    public static String WRONG_ANS1 = "Wrong_Answer1";
    public static String WRONG_ANS2 = "Wrong_Answer2";
    public static String WRONG_ANS3 = "Wrong_Answer3";
    public static String EXPLANATION = "Explanation";
    public static String SELECTED_ANS = "Selected_Answer";
    public static String VISIBLE = "Visible";
    public static String USERANSWER = "User_Answer";
    public static String ATTEMPTED = "Attempted";
    public static String ATTEMPTEDANS = "AttemptedAns";
    public static String FLAGHISTORY = "Flag_History";
    public static String CATEGORY_ID = "Category_id";
    public static String EXAM_DATE = "Date";
    public static String EXAM_TIMETAKEN = "TimeTaken";
    public static String EXAM_TOTALANS = "TotalAns";
    public static String EXAM_CORRECTANS = "CorrectAns";
    public static String ALL_CATEGORY = "AllCategory";
    public static String DAILY_QUEID = "Que_id";
    public static String QUEDATE = "QueDate";
    public static String QUEANSWER = "Answer";
    public static String CORRECT_ANSWER = "CorrectAnswer";
    public static String ANSORDER = "AnswerOrder";
    public static String TREATMENT_CATEGORY_ID = "Category_id";
    public static String TREATMENT_CATEGORY = "Category";
    /**
     * Passed to SQLiteOpenHelper through DbConfig. onUpgrade does nothing, so raising this value
     * makes no change to an existing schema.
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * Shared by every ExamDatabase instance. The constructor opens it only when it is null or
     * closed, so later instances reuse the first connection.
     */
    public static SQLiteDatabase database;
    /**
     * Replaced by each constructor call. saveSelectedAnswer reads the show-answer mode from it,
     * and insertQuestionOfTheDay sets the daily flag through it.
     */
    public static AppPreferences prefs;
    public static final DbConfig config = new DbConfig();
    /**
     * Belongs to each instance, but only the first instance, or one made after the connection
     * closed, actually opens the database through it.
     */
    public final DatabaseHelper dbHelper;

    public static final int getSchemaVersion() {
        return DATABASE_VERSION;
    }


    /**
     * Must run before any query method, because they all use the static database field. That field
     * starts out null.
     */
    public ExamDatabase(Context context) {
        prefs=new AppPreferences(context);
        dbHelper = new DatabaseHelper(context);
        // getWritableDatabase creates the file on first use, which runs DatabaseHelper.onCreate
        // and loads the bundled script before this returns.
        if (database == null || (!database.isOpen()))
            database = dbHelper.getWritableDatabase();
    }

    /**
     * Returns a practice question merged with its daily record: the answer the user picked and the
     * stored answer order. The WHERE tests QuestionTBL's id, so a practice row with no daily row
     * is filtered out and the list comes back empty.
     */
    public final ArrayList<Question> loadQuestionWithAnswer(int queId)
    {
        ArrayList<Question> arrque = new ArrayList<Question>();
        // queId is an int, so the concatenated text is always a numeric literal. Practice.Que_id
        // is the only Que_id in the select list, so getColumnIndex(QUESTION_ID) below has just one
        // column to match.
        String selectQuery = "SELECT " + PRACTICE_TABLE + '.' + QUESTION_ID + ","+PRACTICE_TABLE+'.'+QUESTION + "," + PRACTICE_TABLE + '.' + RIGHT_ANS + ","+
                PRACTICE_TABLE+'.'+WRONG_ANS1 +","+PRACTICE_TABLE+'.'+ WRONG_ANS2+","+PRACTICE_TABLE+'.'+WRONG_ANS3+","+PRACTICE_TABLE+'.'+EXPLANATION+","+QUESTION_TABLE+'.'+QUEANSWER+","+
                QUESTION_TABLE+'.'+ANSORDER+" FROM " + PRACTICE_TABLE + " LEFT JOIN " + QUESTION_TABLE + " ON " + PRACTICE_TABLE + '.' + QUESTION_ID + " = " +QUESTION_TABLE+'.'+ QUESTION_ID
                + " Where " + QUESTION_TABLE + '.' + QUESTION_ID + " = " + queId;
        try
        {
            // Any exception while reading, such as a missing column or a malformed order string,
            // ends in the catch, which returns the questions added before it.
            Cursor c = database.rawQuery(selectQuery, null);
            if (c.getCount() > 0)
            {
                c.moveToFirst();
                do
                {
                    Question question = new Question();
                    question.questionId = c.getInt(c.getColumnIndex(QUESTION_ID));
                    question.questionText = c.getString(c.getColumnIndex(QUESTION));
                    question.rightAnswer = c.getString(c.getColumnIndex(RIGHT_ANS));
                    question.setWrongAnswer1(c.getString(c.getColumnIndex(WRONG_ANS1)));
                    question.setWrongAnswer2(c.getString(c.getColumnIndex(WRONG_ANS2)));
                    question.setWrongAnswer3(c.getString(c.getColumnIndex(WRONG_ANS3)));
                    question.explanation = c.getString(c.getColumnIndex(EXPLANATION));
                    // The daily table's Answer column holds the answer the user chose, and the
                    // explanation comes from the practice table.
                    question.setSelectedAnswer(c.getString(c.getColumnIndex(QUEANSWER)));

                    // Answer order is stored as "a#b#c"
                    String orders = c.getString(c.getColumnIndex(ANSORDER));
                    // A question with no daily answer order has a null column here and keeps its
                    // ordered answers unset. For "c#a#b", split gives ["c","a","b"], and these
                    // become the first, second and third ordered answers. A string with fewer than
                    // three parts makes get throw, and the catch returns what was read before this
                    // row.
                    if (orders != null) {
                        List arrAns = StringsKt.split(orders, new String[] { "#" }, false, 0);
                        question.setOrderedAnswer1((String) arrAns.get(0));
                        question.setOrderedAnswer2((String) arrAns.get(1));
                        question.setOrderedAnswer3((String) arrAns.get(2));
                    }

                    arrque.add(question);

                }while (c.moveToNext());

            }
            c.close();
        }catch (Exception e)
        {
            return arrque;
        }

        return arrque;
    }

    /**
     * Reads one practice row by id. The Visible, Selected_Answer and Flag_History columns are
     * loaded into the visible, selectedAnswer and flagged fields.
     */
    public final ArrayList<Question> loadPracticeQuestions(int queId)
    {
        ArrayList<Question> arrque = new ArrayList<Question>();
        // Filters on the practice table alone, so unlike loadQuestionWithAnswer it needs no daily
        // record.
        String selectQuery = "Select * From " + PRACTICE_TABLE + " Where "+QUESTION_ID+" = " + queId ;

        try
        {
            Cursor c = database.rawQuery(selectQuery, null);
            if (c.getCount() > 0)
            {
                c.moveToFirst();
                do
                {
                    Question question = new Question();
                    question.questionId = c.getInt(c.getColumnIndex(QUESTION_ID));
                    question.questionText = c.getString(c.getColumnIndex(QUESTION));
                    question.rightAnswer = c.getString(c.getColumnIndex(RIGHT_ANS));
                    question.setWrongAnswer1(c.getString(c.getColumnIndex(WRONG_ANS1)));
                    question.setWrongAnswer2(c.getString(c.getColumnIndex(WRONG_ANS2)));
                    question.setWrongAnswer3(c.getString(c.getColumnIndex(WRONG_ANS3)));
                    question.explanation = c.getString(c.getColumnIndex(EXPLANATION));
                    // visible and flagged are stored as ints. updateQuestion sets Visible to 1 and
                    // resetVisibility sets it back to 0.
                    question.visible = c.getInt(c.getColumnIndex(VISIBLE));
                    question.setSelectedAnswer(c.getString(c.getColumnIndex(SELECTED_ANS)));
                    question.flagged = c.getInt(c.getColumnIndex(FLAGHISTORY));
                    arrque.add(question);

                }while (c.moveToNext());

            }
            c.close();
        }catch (Exception e)
        {
            return arrque;
        }

        return arrque;
    }

    /**
     * Builds one statistics row per category that has practice questions. In SQLite a comparison
     * such as "AttemptedAns=1" yields 1 or 0, so SUM of it counts the matching rows. The INNER
     * JOIN drops practice rows whose category has no Treatment row. The method returns null, not
     * an empty list, when anything throws, so callers must check for null.
     */
    public final ArrayList<CategoryExamHistory> getCategoryStats(){
        try {
            ArrayList<CategoryExamHistory> arrstats = new ArrayList<CategoryExamHistory>();
            String selectQuery = "Select " + TREATMENT_TABLE + "." + TREATMENT_CATEGORY_ID + " As catId, " + TREATMENT_TABLE + "." + TREATMENT_CATEGORY + " As Cat, " +
                    "SUM(" + PRACTICE_TABLE + "." + ATTEMPTEDANS + "=1) As CorrectAns, SUM(" + PRACTICE_TABLE + "." + ATTEMPTED + " = 1) As Attempted, " +
                    "COUNT(" + PRACTICE_TABLE + "." + CATEGORY_ID + ") As Total From " + PRACTICE_TABLE + " INNER JOIN " + TREATMENT_TABLE + " ON " + PRACTICE_TABLE + "." +
                    CATEGORY_ID + " = " + TREATMENT_TABLE + "." + CATEGORY_ID + " GROUP BY " + PRACTICE_TABLE + "." + CATEGORY_ID;

            Cursor c = database.rawQuery(selectQuery, null);
            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    CategoryExamHistory data = new CategoryExamHistory();
                    data.setCategoryId(c.getInt(c.getColumnIndex("catId")));
                    data.setCategoryName(c.getString(c.getColumnIndex("Cat")));
                    data.setCorrect(c.getInt(c.getColumnIndex("CorrectAns")));
                    data.setAttempted(c.getInt(c.getColumnIndex("Attempted")));
                    // Total is COUNT of Category_id, so the unattempted count is every question in
                    // the category minus the attempted ones.
                    data.setUnattempted(c.getInt(c.getColumnIndex("Total"))-data.getAttempted());
                    // Integer division rounds the percentage down. For 7 correct of 9 attempted,
                    // 700 / 9 gives 77. The zero check keeps a category with no attempts from
                    // dividing by zero.
                    if(data.getAttempted()!=0)
                        data.setPercentage((data.getCorrect()*100)/data.getAttempted());
                    else
                        data.setPercentage(0);

                    arrstats.add(data);

                } while (c.moveToNext());
            }
            c.close();
            return arrstats;

        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reads the daily record for one id. Each DailyAnswer carries only the stored answer text and
     * the correct-answer value.
     */
    public final ArrayList<DailyAnswer> getDailyAnswers(int queId)
    {
        ArrayList<DailyAnswer> arranswer = new ArrayList<>();
        String selectQuery = "Select * From " + QUESTION_TABLE + " Where "+QUESTION_ID+" = " + queId ;

        try
        {
            Cursor c = database.rawQuery(selectQuery, null);
            if (c.getCount() > 0)
            {
                c.moveToFirst();
                do
                {
                    DailyAnswer data = new DailyAnswer();
                    int queid = c.getInt(c.getColumnIndex(QUESTION_ID));
                    String queDate = c.getString(c.getColumnIndex(QUEDATE));
                    data.setAnswer(c.getString(c.getColumnIndex(QUEANSWER)));
                    data.setCorrectAnswer(c.getInt(c.getColumnIndex(CORRECT_ANSWER)));
                    arranswer.add(data);

                }while (c.moveToNext());

            }
            c.close();
        }catch (Exception e)
        {
            return arranswer;
        }

        return arranswer;
    }

    /**
     * An aggregate with no GROUP BY yields exactly one row, so the list normally holds one
     * summary. Total counts the rows whose Selected_Answer is not NULL, and clearSelectedAnswers
     * writes "" rather than NULL, so cleared rows still count.
     */
    public final ArrayList<ExamSummary> getPracticeSummary(){
        try{
            ArrayList<ExamSummary> stats = new ArrayList<>();
            String selectQuery = "Select SUM("+ATTEMPTED+" = 1) As Attempted, SUM("+ATTEMPTEDANS+" = 1) As Correct, count("+SELECTED_ANS+") As Total From "+PRACTICE_TABLE;

            Cursor c=database.rawQuery(selectQuery,null);
            if(c.getCount()>0){
                c.moveToFirst();
                do
                {
                    ExamSummary data = new ExamSummary();
                    data.setAttemptedCount(c.getInt(c.getColumnIndex("Attempted")));
                    data.setCorrectCount(c.getInt(c.getColumnIndex("Correct")));
                    // Remaining is Total minus attempted. For Total 120 with 45 attempted, that
                    // leaves 75.
                    data.setRemainingCount(c.getInt(c.getColumnIndex("Total"))-data.getAttemptedCount());
                    // The percentage uses Total as its denominator, not the attempted count. With
                    // 30 correct out of Total 120, 3000 / 120 gives 25.
                    if(c.getInt(c.getColumnIndex("Total"))!=0)
                        data.setCorrectPercentage((data.getCorrectCount()*100)/c.getInt(c.getColumnIndex("Total")));
                    else
                        data.setCorrectPercentage(0);

                    stats.add(data);

                }while (c.moveToNext());

            }
            c.close();
            return stats;

        }catch (Exception e){

        }

        return null;
    }

    /**
     * Lists every Exam row in whatever order SQLite returns, since the query has no ORDER BY. The
     * percentage comes from the stored TotalAns, unlike getExamByDate, which counts the entries in
     * AllCategory. An exception makes the method return null.
     */
    public final ArrayList<ExamSummary> getExamHistory()
    {
        ArrayList results = new ArrayList();
        String queryString = "Select "+EXAM_DATE+", " + EXAM_TOTALANS + ", " + EXAM_CORRECTANS + ", "+EXAM_TIMETAKEN+" From " + EXAM;

        try {
            Cursor cursor = database.rawQuery(queryString, null);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    ExamSummary data = new ExamSummary();
                    data.setDate(cursor.getString(cursor.getColumnIndex(EXAM_DATE)));
                    data.setTotalAnswers(cursor.getInt(cursor.getColumnIndex(EXAM_TOTALANS)));
                    data.setCorrectCount(cursor.getInt(cursor.getColumnIndex(EXAM_CORRECTANS)));

                    if(cursor.getInt(cursor.getColumnIndex(EXAM_TOTALANS))!=0)
                        data.setCorrectPercentage((data.getCorrectCount()*100)/cursor.getInt(cursor.getColumnIndex(EXAM_TOTALANS)));
                    else
                        data.setCorrectPercentage(0);

                    data.setTimeTaken(cursor.getString(cursor.getColumnIndex(EXAM_TIMETAKEN)));
                    results.add(data);
                } while (cursor.moveToNext());

            }
            cursor.close();

        }catch (Exception e){
            return null;
        }

        return results;
    }

    /**
     * Lists every category row. An exception makes it return null rather than an empty list.
     */
    public final ArrayList<TreatmentCategory> getTreatmentCategories(){
        ArrayList<TreatmentCategory> arrineed = new ArrayList<>();
        try {
            String selectQuery = "Select * From " + TREATMENT_TABLE;

            Cursor c = database.rawQuery(selectQuery, null);
            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    TreatmentCategory data = new TreatmentCategory();
                    data.setCategoryId(c.getInt(c.getColumnIndex(TREATMENT_CATEGORY_ID)));
                    data.setCategoryName(c.getString(c.getColumnIndex(TREATMENT_CATEGORY)));
                    arrineed.add(data);
                } while (c.moveToNext());

            }
            c.close();

            return arrineed;

        }catch (Exception e){

        }

        return null;
    }

    /**
     * Matches Date exactly as text. The date is bound through the "?" argument instead of being
     * concatenated, so it needs no quote escaping.
     */
    public final ArrayList<ExamSummary> getExamByDate(String date)
    {
        ArrayList results = new ArrayList();
        String queryString = "Select "+EXAM_DATE+", " + ALL_CATEGORY + ", " + EXAM_CORRECTANS + ", "+EXAM_TIMETAKEN+" From " + EXAM + " Where Date = ?";

        try {
            Cursor cursor = database.rawQuery(queryString, new String[] { date });
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    ExamSummary data = new ExamSummary();
                    data.setDate(cursor.getString(cursor.getColumnIndex(EXAM_DATE)));
                    data.setUniversalCatQueId(cursor.getString(cursor.getColumnIndex(ALL_CATEGORY)));
                    // The total is the number of "^"-separated entries that insertExam stored in
                    // AllCategory. For "12A1@b^40A0@c^7A1@a" the split gives three entries, so
                    // with 2 correct the percentage is 200 / 3 = 66.
                    List arrTotalans = StringsKt.split(data.getUniversalCatQueId(), new String[] { "^" }, false, 0);
                    data.setTotalAnswers(arrTotalans.size());
                    data.setCorrectCount(cursor.getInt(cursor.getColumnIndex(EXAM_CORRECTANS)));
                    if(data.getTotalAnswers()!=0)
                        data.setCorrectPercentage((data.getCorrectCount()*100)/data.getTotalAnswers());
                    else
                        data.setCorrectPercentage(0);

                    data.setTimeTaken(cursor.getString(cursor.getColumnIndex(EXAM_TIMETAKEN)));
                    results.add(data);
                } while (cursor.moveToNext());
            }

            cursor.close();

        }catch (Exception e){
            return null;
        }

        return results;
    }

    /**
     * The inner JOIN keeps only questions that have a daily record. SELECT * returns Que_id from
     * both tables, and whichever one getColumnIndex picks holds the same value, because the join
     * condition makes them equal.
     */
    public final ArrayList<JoinedQuestion> getJoinedQuestions(){
        JoinedQuestion data;
        ArrayList<JoinedQuestion> arrques=new ArrayList<JoinedQuestion>();
        String selectQuery = "Select * From " + QUESTION_TABLE + " JOIN " + PRACTICE_TABLE +
                " ON " + QUESTION_TABLE + "." + QUESTION_ID + " = " + PRACTICE_TABLE + "." + QUESTION_ID;
        try{
            Cursor c=database.rawQuery(selectQuery,null);
            if(c.getCount()>0){
                c.moveToFirst();
                do{
                    // Only the id, date, correct-answer value and question text reach the
                    // JoinedQuestion. The other getters' results are not stored.
                    data=new JoinedQuestion();
                    data.setQuestionId(c.getInt(c.getColumnIndex(QUESTION_ID)));
                    data.setQueDate(c.getString(c.getColumnIndex(QUEDATE)));
                    c.getString(c.getColumnIndex(QUEANSWER));
                    data.setCorrectAnswer(c.getInt(c.getColumnIndex(CORRECT_ANSWER)));
                    data.setQuestionText(c.getString(c.getColumnIndex(QUESTION)));
                    c.getString(c.getColumnIndex(RIGHT_ANS));
                    c.getString(c.getColumnIndex(WRONG_ANS1));
                    c.getString(c.getColumnIndex(WRONG_ANS2));
                    c.getString(c.getColumnIndex(WRONG_ANS3));
                    c.getString(c.getColumnIndex(EXPLANATION));
                    c.getInt(c.getColumnIndex(VISIBLE));
                    c.getString(c.getColumnIndex(SELECTED_ANS));
                    c.getInt(c.getColumnIndex(FLAGHISTORY));
                    arrques.add(data);
                }while (c.moveToNext());
            }
            c.close();

        }catch (Exception e)
        {
            return arrques;
        }
        return arrques;
    }

    /**
     * Rebuilds the questions of a finished exam from its stored key string. Each entry runs its
     * own query, so the result keeps the key's order.
     */
    public final ArrayList<Question> getQuestionsByKey(String strquid){
        Question question;
        ArrayList<Question> arr_questions=new ArrayList<Question>();

        // Entries are separated by "^"; each entry is "<id>A<userAnswer>@<answer>"
        List arr= StringsKt.split(strquid, new String[] { "^" }, false, 0);

        for (int i=0;i<arr.size();i++){

            // Worked example: "12A1@b" is split on "@" into ["12A1","b"], and the first part is
            // split on "A" into ["12","1"]. That gives id 12, answer status 1 and selected answer
            // "b". Index 0 always exists after a split, so these two lines cannot throw.
            List arrqueid= StringsKt.split((CharSequence) arr.get(i), new String[] { "@" }, false, 0);
            List arruserans=StringsKt.split((CharSequence) arrqueid.get(0), new String[]{"A"},false,0);
            String selectQuery = "Select "+QUESTION+", "+FLAGHISTORY+", "+CATEGORY_ID+" From " + PRACTICE_TABLE+ " Where " + QUESTION_ID +" = "+arruserans.get(0);
            // An entry with no "@" or no "A" fails inside this try at get(1), and the empty catch
            // skips it. The remaining entries are still processed.
            try{
                Cursor c=database.rawQuery(selectQuery,null);
                if(c.getCount()>0){
                    c.moveToFirst();
                    do{
                        question=new Question();
                        question.questionId = Integer.parseInt((String) arruserans.get(0));
                        question.questionText = c.getString(c.getColumnIndex(QUESTION));
                        question.setSelectedAnswer((String) arrqueid.get(1));
                        question.setAnswerStatus(Integer.parseInt((String) arruserans.get(1)));
                        question.flagged = c.getInt(c.getColumnIndex(FLAGHISTORY));
                        question.category = c.getInt(c.getColumnIndex(CATEGORY_ID));
                        arr_questions.add(question);

                    }while (c.moveToNext());

                }
                c.close();
            }catch (Exception e)
            {}
        }
        return arr_questions;
    }

    /**
     * selectedCatId is a comma-separated list such as "1,4,7", placed straight into the IN clause.
     * The sum equals the number of flagged questions as long as Flag_History holds only 0 or 1,
     * which is what updateFlag is normally given. An exception makes the method return 0.
     */
    public final int countFlaggedInCategories(String selectedCatId){
        try{
            int intflagcount=0;
            String selectQuery = "Select SUM("+FLAGHISTORY+") As Cnt From " + PRACTICE_TABLE + " Where "+CATEGORY_ID+" IN ("+selectedCatId+")" ;
            Cursor c=database.rawQuery(selectQuery,null);
            if(c.getCount()>0){
                c.moveToFirst();
                intflagcount=c.getInt(c.getColumnIndex("Cnt"));
            }
            c.close();
            return intflagcount;
        }catch (Exception e){

        }
        return 0;
    }

    /**
     * Picks up to count questions from the categories in catId, in three stages. First come random
     * unattempted questions. If none exist, it takes attempted ones that were answered wrong.
     * Finally, it tops up from all questions in those categories. An exception at any stage is
     * logged, and the questions gathered so far are returned.
     */
    public final ArrayList<Question> getRandomUnattempted(int count, String catId){

        Question question;

        ArrayList<Question> arrTest=new ArrayList<Question>();
        String  selectQuery = "Select "+ QUESTION_ID+","+
                QUESTION+","+ FLAGHISTORY+","+ USERANSWER +","+ CATEGORY_ID +
                ","+ATTEMPTED +","+ATTEMPTEDANS +" From " + PRACTICE_TABLE +
                " Where "+ ATTEMPTED+" = 0 AND "+ CATEGORY_ID +" IN ("+ catId +")" +
                " ORDER BY RANDOM() LIMIT "+count;
        try{
            Cursor c=database.rawQuery(selectQuery,null);
            if(c.getCount()>0){
                c.moveToFirst();
                do{
                    question=new Question();
                    question.questionId = c.getInt(c.getColumnIndex(QUESTION_ID));
                    question.questionText = c.getString(c.getColumnIndex(QUESTION));
                    question.flagged = c.getInt(c.getColumnIndex(FLAGHISTORY));
                    question.setAnswerStatus(c.getInt(c.getColumnIndex(USERANSWER)));
                    question.category = c.getInt(c.getColumnIndex(CATEGORY_ID));
                    question.attempted = c.getInt(c.getColumnIndex(ATTEMPTED));
                    question.answeredCorrectly = c.getInt(c.getColumnIndex(ATTEMPTEDANS));
                    arrTest.add(question);
                }while (c.moveToNext());
                Log.e("Firstcnt",String.valueOf(arrTest.size()));
            }
            c.close();

            // The second stage runs only when the first found nothing, not when it found fewer
            // than count. arrTest.size() is 0 here, so the LIMIT expression "(count - 0)" equals
            // count.
            if(arrTest.size()==0){
                //attempted but wrong
                String query = "Select "+QUESTION_ID+", "+QUESTION+", "+FLAGHISTORY+", "+USERANSWER+", "+CATEGORY_ID+", "+ATTEMPTED +", "+ATTEMPTEDANS +" From " + PRACTICE_TABLE + " Where "+ATTEMPTED+" = 1 AND "+ATTEMPTEDANS+" = 0"+" AND "+ CATEGORY_ID +" IN ("+ catId +")"+" ORDER BY RANDOM() LIMIT "+"("+ count +" - "+ arrTest.size() +")";

                Cursor c1=database.rawQuery(query,null);
                if(c1.getCount()>0){
                    c1.moveToFirst();
                    do{
                        question=new Question();
                        question.questionId = c1.getInt(c1.getColumnIndex(QUESTION_ID));
                        question.questionText = c1.getString(c1.getColumnIndex(QUESTION));
                        question.flagged = c1.getInt(c1.getColumnIndex(FLAGHISTORY));
                        question.setAnswerStatus(c1.getInt(c1.getColumnIndex(USERANSWER)));
                        question.category = c1.getInt(c1.getColumnIndex(CATEGORY_ID));
                        question.attempted = c1.getInt(c1.getColumnIndex(ATTEMPTED));
                        question.answeredCorrectly = c1.getInt(c1.getColumnIndex(ATTEMPTEDANS));
                        arrTest.add(question);
                    }while (c1.moveToNext());
                    Log.e("Secondcnt",String.valueOf(arrTest.size()));
                }
                c1.close();
            }

            // Top up with random questions from the selected categories
            if(arrTest.size()<100 && arrTest.size() < count){
                ArrayList<Question> arrAllQuestion= new ArrayList<Question>();
                String query = "Select "+QUESTION_ID+", "+QUESTION+","+FLAGHISTORY+","+USERANSWER+", "+CATEGORY_ID+", "+ATTEMPTED +", "+ATTEMPTEDANS +" From " + PRACTICE_TABLE +
                        " Where "+ CATEGORY_ID +" IN ("+ catId +")" +" ORDER BY RANDOM() LIMIT 100";
                Cursor c2=database.rawQuery(query,null);
                if(c2.getCount()>0){
                    c2.moveToFirst();
                    do{
                        question=new Question();
                        question.questionId = c2.getInt(c2.getColumnIndex(QUESTION_ID));
                        question.questionText = c2.getString(c2.getColumnIndex(QUESTION));
                        question.flagged = c2.getInt(c2.getColumnIndex(FLAGHISTORY));
                        question.setAnswerStatus(c2.getInt(c2.getColumnIndex(USERANSWER)));
                        question.category = c2.getInt(c2.getColumnIndex(CATEGORY_ID));
                        question.attempted = c2.getInt(c2.getColumnIndex(ATTEMPTED));
                        question.answeredCorrectly = c2.getInt(c2.getColumnIndex(ATTEMPTEDANS));
                        arrAllQuestion.add(question);
                    }while (c2.moveToNext());
                }
                c2.close();

                // Drop the questions that were already picked
                for (int i=0;i<arrTest.size();i++){
                    question=arrTest.get(i);

                    for(int j=0;j<arrAllQuestion.size();j++){
                        Question que=arrAllQuestion.get(j);
                        if(que.getQuestionId()==question.getQuestionId()){
                            arrAllQuestion.remove(que);
                            j--;
                        }
                    }
                }

                arrTest.addAll(arrAllQuestion);

                // Trims from the end until exactly count remain. Continuing the example with count
                // 50, the 20 + 80 = 100 questions lose the last 50, so the first-stage picks
                // always stay.
                if(arrTest.size()>count){
                    do{
                        arrTest.remove(count);
                    }while (count<arrTest.size());
                }
                Log.e("Third cnt",String.valueOf(arrTest.size()));
            }

        }catch (Exception e){
            Log.e("Exception","Exception");
        }

        return arrTest;
    }

    /**
     * catgoryname and catcorrans are column names pasted into the SQL, such as "Category3" and
     * "Cat3CorrAns", matching the columns insertExam fills. Rows whose category column is empty
     * text are skipped, so only exams that included that category appear.
     */
    public final ArrayList<ExamSummary> getCategoryScoresByDate(String catgoryname,String catcorrans){
        try{
            ArrayList<ExamSummary> dataarr=new ArrayList<ExamSummary>();
            String sql="SELECT Date,"+catgoryname+" As Cat,"+catcorrans+" As CatCorrAns,TimeTaken From Exam where "+catgoryname+" !=''";
            Cursor c=database.rawQuery(sql,null);

            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    ExamSummary data = new ExamSummary();
                    data.setDate(c.getString(c.getColumnIndex("Date")));
                    data.setUniversalCatQueId(c.getString(c.getColumnIndex("Cat")));
                    // As in getExamByDate, the total is the number of "^" entries.
                    // "5A1@a^9A0@c^11A1@d" with CatCorrAns 2 gives a total of 3 and a percentage
                    // of 200 / 3 = 66.
                    List arrTotalans = StringsKt.split(data.getUniversalCatQueId(), new String[] { "^" }, false, 0);
                    data.setTotalAnswers(arrTotalans.size());
                    data.setCorrectCount(c.getInt(c.getColumnIndex("CatCorrAns")));
                    if(data.getTotalAnswers()!=0)
                        data.setCorrectPercentage((data.getCorrectCount()*100)/data.getTotalAnswers());
                    else
                        data.setCorrectPercentage(0);

                    data.setTimeTaken(c.getString(c.getColumnIndex(EXAM_TIMETAKEN)));
                    dataarr.add(data);
                } while (c.moveToNext());
            }
            c.close();

            return dataarr;
        }catch (Exception e){

        }

        return null;
    }
    /**
     * Returns up to count random questions with Flag_History = 1 from the categories in catId. An
     * exception returns the questions read so far.
     */
    public final ArrayList<Question> getRandomFlagged(int count, String catId){
        ArrayList<Question> arrayList = new ArrayList<Question>();
        Question question;
        String  selectQuery = "Select "+QUESTION_ID+", "+QUESTION+", "+FLAGHISTORY+", "+USERANSWER+", "+CATEGORY_ID+", "+ATTEMPTED+", "+ATTEMPTEDANS+" From "+PRACTICE_TABLE+" Where " +FLAGHISTORY+" = 1 AND "+
                CATEGORY_ID+" IN ("+catId+") ORDER BY RANDOM() LIMIT "+count;
        try{
            Cursor c=database.rawQuery(selectQuery,null);
            if(c.getCount()>0){
                c.moveToFirst();
                do{
                    question=new Question();
                    question.questionId = c.getInt(c.getColumnIndex(QUESTION_ID));
                    question.questionText = c.getString(c.getColumnIndex(QUESTION));
                    question.flagged = c.getInt(c.getColumnIndex(FLAGHISTORY));
                    question.setAnswerStatus(c.getInt(c.getColumnIndex(USERANSWER)));
                    question.category = c.getInt(c.getColumnIndex(CATEGORY_ID));
                    question.attempted = c.getInt(c.getColumnIndex(ATTEMPTED));
                    question.answeredCorrectly = c.getInt(c.getColumnIndex(ATTEMPTEDANS));
                    arrayList.add(question);

                }while (c.moveToNext());
            }
            c.close();

        }catch (Exception e){
            return arrayList;
        }

        return arrayList;
    }

    /**
     * Stores one daily record. ansori is the answer text, ansori1 goes into CorrectAnswer, and
     * ansOrderori is the "#"-joined answer order that loadQuestionWithAnswer later splits.
     */
    public final void insertQuestionOfTheDay(int queid, String quedate, String ansori, int ansori1, String ansOrderori) {

        String quedate1 = quedate;
        // Single quotes are doubled so the text fits inside a quoted SQL literal. "it's" becomes
        // "it''s". quedate is placed without this step.
        String ansori2 = StringsKt.replace(ansori, "'", "''", false);
        String ansOrder=StringsKt.replace(ansOrderori, "'", "''", false);


        try {

            String insertQuery = "Insert into "+QUESTION_TABLE +" ("+DAILY_QUEID+", "+QUEDATE+", "+QUEANSWER+", "+CORRECT_ANSWER+", "+ANSORDER+")" + " VALUES ("+queid+", " + "'"+ quedate1 +"', " + "'"+ ansori2 +"', "+ ansori1+", "+"'"+ ansOrder +"'"+")";
            database.execSQL(insertQuery);
            // Runs only when execSQL did not throw, so the daily flag is set only after a
            // successful insert.
            prefs.setDailyFlag(1);

        }catch (Exception e)
        {
            Log.e("error","error occured while inserting QOTD");
        }
    }

    /**
     * Writes one Exam row built from string concatenation. Category1..Category24 take
     * catId1..catId24, and Cat1CorrAns..Cat24CorrAns take catCorrect1..catCorrect24. Failures are
     * logged, not thrown, so callers cannot tell whether the row was saved.
     */
    public final void insertExam(ExamSummary data){
        // The escaping is written back into the caller's object. A second insertExam call on the
        // same object doubles the quotes again: "a'b" becomes "a''b" and then "a''''b".
        data.catId1 = StringsKt.replace(data.catId1, "'", "''", false);
        data.catId2 = StringsKt.replace(data.catId2, "'", "''", false);
        data.catId3 = StringsKt.replace(data.catId3, "'", "''", false);
        data.catId4 = StringsKt.replace(data.catId4, "'", "''", false);
        data.catId5 = StringsKt.replace(data.catId5, "'", "''", false);
        data.catId6 = StringsKt.replace(data.catId6, "'", "''", false);
        data.catId7 = StringsKt.replace(data.catId7, "'", "''", false);
        data.catId8 = StringsKt.replace(data.catId8, "'", "''", false);
        data.catId9 = StringsKt.replace(data.catId9, "'", "''", false);
        data.catId10 = StringsKt.replace(data.catId10, "'", "''", false);
        data.catId11 = StringsKt.replace(data.catId11, "'", "''", false);
        data.catId12 = StringsKt.replace(data.catId12, "'", "''", false);
        data.catId13 = StringsKt.replace(data.catId13, "'", "''", false);
        data.catId14 = StringsKt.replace(data.catId14, "'", "''", false);
        data.catId15 = StringsKt.replace(data.catId15, "'", "''", false);
        data.catId16 = StringsKt.replace(data.catId16, "'", "''", false);
        data.catId17 = StringsKt.replace(data.catId17, "'", "''", false);
        data.catId18 = StringsKt.replace(data.catId18, "'", "''", false);
        data.catId19 = StringsKt.replace(data.catId19, "'", "''", false);
        data.catId20 = StringsKt.replace(data.catId20, "'", "''", false);
        data.catId21 = StringsKt.replace(data.catId21, "'", "''", false);
        data.catId22 = StringsKt.replace(data.catId22, "'", "''", false);
        data.catId23 = StringsKt.replace(data.catId23, "'", "''", false);
        data.catId24 = StringsKt.replace(data.catId24, "'", "''", false);
        data.allCat = StringsKt.replace(data.allCat, "'", "''", false);
        // The column list and the VALUES list must stay in the same order and have the same count.
        // Date, TimeTaken and the numeric values are inserted without quote escaping.
        String query = "Insert into "+ EXAM +" ("+EXAM_DATE+", Category1, Category2, Category3, Category4, Category5, Category6, "+
                "Category7, Category8, Category9, Category10, Category11, Category12, Category13, Category14, Category15, "+
                "Category16, Category17, Category18, Category19, Category20, Category21, Category22, Category23, Category24, "+
                "AllCategory, TimeTaken, TotalAns, CorrectAns, Cat1CorrAns, Cat2CorrAns, Cat3CorrAns, Cat4CorrAns, Cat5CorrAns, "+
                "Cat6CorrAns, Cat7CorrAns, Cat8CorrAns, Cat9CorrAns, Cat10CorrAns, Cat11CorrAns, Cat12CorrAns, Cat13CorrAns, "+
                "Cat14CorrAns, Cat15CorrAns, Cat16CorrAns, Cat17CorrAns, Cat18CorrAns, Cat19CorrAns, Cat20CorrAns, Cat21CorrAns, "+
                "Cat22CorrAns, Cat23CorrAns, Cat24CorrAns) VALUES ('"+ data.getDate() +"', '"+ data.catId1
                +"', '"+ data.catId2+"', '"+ data.catId3+"',"+" '"+ data.catId4
                +"', '"+ data.catId5+"', '"+ data.catId6+"',"+" '"+ data.catId7+"', '"+ data.catId8
                +"', '"+ data.catId9 +"'," +" '"+ data.catId10+"', '"+ data.catId11+"', '"+ data.catId12
                +"', '"+ data.catId13+"', '" + data.catId14+"',"+" '"+ data.catId15
                +"', '"+ data.catId16+"', '"+ data.catId17+"',"+" '"+ data.catId18+"'," +" '"+ data.catId19
                +"', '"+ data.catId20+"', '"+ data.catId21+"', '"+ data.catId22+"'," +" '"+ data.catId23
                +"', '"+ data.catId24+"', '"+ data.allCat+"', '"+ data.getTimeTaken()+"'," +" "+ data.getTotalAnswers()
                +", "+ data.getCorrectCount()+", "+ data.catCorrect1+", "+data.catCorrect2+"," +
                " "+ data.catCorrect3+", "+ data.getCatCorrect4()+", "+data.getCatCorrect5()
                +", "+data.getCatCorrect6()+", " + data.catCorrect7+", "+ data.catCorrect8
                +", "+data.catCorrect9+", "+ data.getCatCorrect10()+", "+data.getCatCorrect11()
                +", "+ data.catCorrect12+", "+ data.catCorrect13+", "+data.catCorrect14+", " + " "
                +data.catCorrect15+", "+ data.catCorrect16+", "+data.catCorrect17+", "+ data.catCorrect18
                +", "+data.catCorrect19+", "+ data.catCorrect20+", "+data.catCorrect21+", "+ data.catCorrect22
                +", "+data.catCorrect23+", "+ data.catCorrect24+")";

        Log.e("insert exam",query);

        try {
            database.execSQL(query);
            Log.e("insert Exam","insert Exam Successfully");
        }catch (Exception e){
            Log.e("error insert exam",e.getMessage());
        }
    }

    /**
     * Saves the three wrong answers and marks the question visible. The question text and right
     * answer are left as they are. The outcome is only logged.
     */
    public final void updateQuestion(Question data){
        try {
            ContentValues values = new ContentValues();
            values.put(WRONG_ANS1, data.getWrongAnswer1());
            values.put(WRONG_ANS2, data.getWrongAnswer2());
            values.put(WRONG_ANS3, data.getWrongAnswer3());
            values.put(VISIBLE,1);

            if (database.update(PRACTICE_TABLE,values,QUESTION_ID+" = "+ data.getQuestionId(), null) > 0) {
                Log.e("update","update data successfully");
            }else{
                Log.e("not update","not update");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Records an answer for queId and updates the attempt state. Returns 1 only when this is the
     * first attempt recorded. attempt is 1 for a correct answer and 0 for a wrong one. The
     * matching entry in queArr has its answerStatus set to attempt.
     */
    public final int saveSelectedAnswer(int queId, String ansori, int attempt, ArrayList<Question> queArr){
        try{
            // Reads the stored answer and attempt state before choosing which UPDATE to run.
            String query = "Select " + SELECTED_ANS +"," + ATTEMPTED +"," + ATTEMPTEDANS+" From " + PRACTICE_TABLE + " Where " + QUESTION_ID + " = " + queId;
            Cursor c = database.rawQuery(query, null);
            String querySel = "";
            ansori = StringsKt.replace(ansori, "'", "''", true);
            if(c.getCount() > 0){
                c.moveToFirst();
                int flag;
                int attemptedans;
                do{
                    querySel = c.getString(c.getColumnIndex(SELECTED_ANS));
                    // The stored answer is escaped again because it is written back into an SQL
                    // literal when the new answer is appended below.
                    querySel = StringsKt.replace(querySel, "'", "''", false);
                    flag = c.getInt(c.getColumnIndex(ATTEMPTED));
                    attemptedans = c.getInt(c.getColumnIndex(ATTEMPTEDANS));
                }while (c.moveToNext());
                // Everything is read, so the cursor closes before the branches below return.
                c.close();

                // Compares the preference ignoring case. Any other mode, including null, takes the
                // else branch, which replaces the answer instead of appending it.
                if(StringsKt.equals(prefs.getShowAnswerMode(), "AsGo", false)){
                    // Only a question with no stored answer gets a full update here. A question
                    // that already has one only has the new answer appended, which returns 0.
                    if(querySel.length() == 0){
                        // Attempt-state rules: a first attempt sets Attempted to 1 and
                        // AttemptedAns to attempt. A question answered wrong before and right now
                        // has AttemptedAns raised to 1. Every other case updates just the answer
                        // and User_Answer, so no path here lowers AttemptedAns from 1 to 0.
                        if (flag == 0){
                            query = "Update " + PRACTICE_TABLE + " SET " + SELECTED_ANS + " = '" + ansori + "', " + USERANSWER + " = " + attempt + ", " + ATTEMPTED + " = 1, " + ATTEMPTEDANS + " = " + attempt + " where " + QUESTION_ID + " = " + queId;
                        }else
                        if(flag == 1 && attemptedans==0 && attempt==1)
                            query = "Update " + PRACTICE_TABLE + " SET " + SELECTED_ANS + " = '" + ansori + "', " + USERANSWER + " = " + attempt + ", " + ATTEMPTEDANS + " = " + attempt + " where " + QUESTION_ID + " = " + queId;
                        else
                            query = "Update " + PRACTICE_TABLE + " SET " + SELECTED_ANS + " = '" + ansori + "', " + USERANSWER + " = " + attempt + " Where " + QUESTION_ID + " = " + queId;

                        try {
                            database.execSQL(query);
                            Log.e("insert","Inserted Successfully");
                            // Keeps the caller's in-memory list in step with the row. Only the
                            // first question with a matching id is changed.
                            for(int i=0;i<queArr.size();i++){
                                Question question=queArr.get(i);
                                if(queId==question.getQuestionId()){
                                    question.setAnswerStatus(attempt);
                                    break;
                                }
                            }
                            return 1;
                        }catch (Exception e){
                            Log.e("error","error occur while inserting");
                        }

                    }else{
                        // The answers build up as a history. A stored "b" followed by a new "c"
                        // becomes "b#c". Attempted, AttemptedAns and User_Answer stay unchanged on
                        // this path.
                        String updateQueryAnswer = querySel + "#" + ansori;
                        query = "Update " + PRACTICE_TABLE + " SET " + SELECTED_ANS + " = '" + updateQueryAnswer + "' where " + QUESTION_ID + " = " + queId;

                        try {
                            database.execSQL(query);
                            Log.e("Update","Update Successfully");
                        }catch (Exception e){
                            Log.e("error","error occured while updating");
                        }

                    }

                }else{
                    // Applies the same three attempt-state rules as the "AsGo" branch, but the new
                    // answer replaces the stored one instead of being appended.
                    if (flag == 0){
                        query = "Update " + PRACTICE_TABLE + " SET " + SELECTED_ANS + " = '" + ansori + "', " + USERANSWER + " = " + attempt + ", " + ATTEMPTED + " = 1, " + ATTEMPTEDANS + " = " + attempt + " where " + QUESTION_ID + " = " + queId;
                    }else
                    if(flag == 1 && attemptedans==0 && attempt==1)
                        query = "Update " + PRACTICE_TABLE + " SET " + SELECTED_ANS + " = '" + ansori + "', " + USERANSWER + " = " + attempt + ", " + ATTEMPTEDANS + " = " + attempt + " where " + QUESTION_ID + " = " + queId;
                    else
                        query = "Update " + PRACTICE_TABLE + " SET " + SELECTED_ANS + " = '" + ansori + "', " + USERANSWER + " = " + attempt + " where " + QUESTION_ID + " = " + queId;

                        try {
                            database.execSQL(query);
                            Log.e("Insert","Inserted selected Ans Successfully");
                            // Runs only after the UPDATE succeeded, so the list is never ahead of
                            // the table.
                            for(int i=0;i<queArr.size();i++)
                            {
                                Question question=queArr.get(i);
                                if(queId==question.getQuestionId())
                                {
                                    question.setAnswerStatus(attempt);
                                    break;
                                }
                            }
                            // Outside the "AsGo" branch, the return value is 1 only when the
                            // question had no answer selected yet in this exam.
                            if(querySel.length() == 0)
                                return 1;
                            else
                                return 0;

                        }catch (Exception e){
                            Log.e("error","error occured while insert");
                        }
                }
            }
            // Closes a cursor that matched no row; closing the already closed one is harmless.
            c.close();

        }catch (Exception e){
            e.printStackTrace();
        }
        // Reached when no row matches queId, when an SQL statement fails, or after the "AsGo"
        // append path.
        return 0;
    }

    /**
     * Sets Flag_History to the given value for one id. The outcome is only logged.
     */
    public final void updateFlag(int flag, int queid)
    {

        try
        {
            ContentValues values = new ContentValues();
            values.put(FLAGHISTORY, flag);
            if (database.update(PRACTICE_TABLE,values,QUESTION_ID+" = "+queid, null) > 0) {
                Log.e("update","update flag successfully");
            }else {
                Log.e("not update","not update");
            }
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Sets both attempt columns directly. Unlike saveSelectedAnswer, this can lower AttemptedAns
     * from 1 to 0.
     */
    public final void updateAttempt(int attempted, int attemptedans, int queid)
    {
        try
        {
            ContentValues values = new ContentValues();
            values.put(ATTEMPTED, attempted);
            values.put(ATTEMPTEDANS, attemptedans);
            if (database.update(PRACTICE_TABLE,values,QUESTION_ID+" = "+queid, null) > 0) {
                Log.e("update","update attempt successfully");
            }else {
                Log.e("not update","not update");
            }
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the category name for catId, or "" when no row matches or the query throws.
     */
    public final String getTreatmentCategory(int catId)
    {
        String category = "";

        String selectQuery = "Select Category from Treatment Where "+CATEGORY_ID+" = " +catId;
        try
        {
            Cursor c = database.rawQuery(selectQuery, null);
            if(c.getCount()>0)
            {
                c.moveToFirst();
                category = c.getString(c.getColumnIndex(TREATMENT_CATEGORY));
            }
            c.close();

        }catch (Exception e)
        {
            return category;
        }

        return category;
    }

    /**
     * Returns 1 when a daily record exists for queId, and 0 otherwise or on error.
     */
    public final int hasQuestion(int queId)
    {
        int found1 = 0;
        String selectQuery1 = "Select " + QUESTION_ID + " From " + QUESTION_TABLE + " Where " + QUESTION_ID + " = " + queId;
        try
        {
            Cursor c = database.rawQuery(selectQuery1, null);
            if (c.getCount() > 0)
            {
                c.moveToFirst();
                found1 = 1;
            }
            c.close();
        }catch (Exception e)
        {
            return found1;
        }

        return found1;
    }

    /**
     * Returns the latest QueDate, or "" when the table is empty. The dates ("MMMM dd, yyyy") do not
     * sort as text, so each row's date is compared as a date.
     */
    public final String getLatestQueDate()
    {
        String latest_date1 = "";
        String selectQuery1 = "Select " + QUEDATE + " From " + QUESTION_TABLE + " ORDER BY "+QUEDATE+" DESC";
        try
        {
            Cursor c = database.rawQuery(selectQuery1, null);
            SimpleDateFormat format = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
            while (c.moveToNext())
            {
                String date = c.getString(c.getColumnIndex(QUEDATE));
                // The first row always sets the result, and each later row replaces it only when
                // its parsed date is strictly after it. A date that fails to parse throws, and the
                // catch returns the latest date found before that row.
                if (latest_date1.equals("") || format.parse(date).after(format.parse(latest_date1))) latest_date1 = date;
            }
            c.close();
        }catch (Exception e)
        {
            return latest_date1;
        }

        return latest_date1;
    }

    /**
     * Returns the stored answer text, which in "AsGo" mode may be a "#"-joined history. It returns
     * "" when no row matches or the query throws.
     */
    public final String getSelectedAnswer(int queId)
    {
        try
        {
            String strselectedans = "";
            String query1 = "Select " + SELECTED_ANS + " From " + PRACTICE_TABLE + " Where " + QUESTION_ID + " = " + queId;
            Cursor c = database.rawQuery(query1, null);
            if (c.getCount() > 0)
            {
                c.moveToFirst();
                strselectedans = c.getString(c.getColumnIndex(SELECTED_ANS));
                c.close();
                return strselectedans;
            }
            c.close();

        }
        catch (Exception ex)
        {
            return "";
        }
        return "";
    }

    /**
     * Counts the daily records. An exception makes it return 0.
     */
    public final int getQuestionCount()
    {
        try
        {
            int cnt = 0;
            String query1 = "Select COUNT(" + QUESTION_ID + ") As Cnt From " + QUESTION_TABLE;
            Cursor c = database.rawQuery(query1, null);
            if (c.getCount() > 0)
            {
                c.moveToFirst();
                cnt = c.getInt(c.getColumnIndex("Cnt"));
            }
            c.close();
            return cnt;
        }catch (Exception ex)
        {
            return 0;
        }

    }

    /**
     * Returns the id of one random practice question, or 0 when the table is empty or the query
     * throws.
     */
    public final int getRandomQueId()
    {
        try
        {
            int randomid = 0;
            String randomQuery = "SELECT "+ QUESTION_ID +" From "+PRACTICE_TABLE+" Order By RANDOM() LIMIT 1";
            Cursor c = database.rawQuery(randomQuery, null);
            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    randomid = c.getInt(c.getColumnIndex(QUESTION_ID));
                } while (c.moveToNext());
            }
            c.close();

            return randomid;
        }catch (Exception ex)
        {
            return 0;
        }

    }

    /**
     * Counts the practice rows. COUNT always yields one row, so the loop runs once.
     */
    public final int getPracticeCount()
    {
        try
        {
            int count = 0;
            String query1 = "SELECT COUNT(" + QUESTION_ID + ") As Cnt From " + PRACTICE_TABLE;
            Cursor c = database.rawQuery(query1, null);
            if (c.getCount() > 0)
            {
                c.moveToFirst();
                do {
                    count = c.getInt(c.getColumnIndex("Cnt"));
                } while (c.moveToNext());
            }
            c.close();
            return count;
        }catch (Exception ex)
        {
            return 0;
        }
    }

    /**
     * Needs a constructor call first. The static database field starts null, and the call would
     * then throw.
     */
    public final boolean isDatabaseOpen()
    {
        return database.isOpen();
    }

    /**
     * Sets User_Answer to 2 on every practice row. 2 differs from the 0 or 1 that
     * saveSelectedAnswer writes from attempt.
     */
    public final void resetUserAnswers()
    {
        try
        {
            ContentValues values = new ContentValues();
            values.put(USERANSWER, Integer.valueOf(2));

            if (database.update(PRACTICE_TABLE, values, null, null) > 0) {
                Log.e("update","update Answer successfully");
            }else {
                Log.e("not update","not update");
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * After this, saveSelectedAnswer sees an empty answer on every row and treats the next answer
     * to each question as its first.
     */
    public final void clearSelectedAnswers()
    {
        try{
            ContentValues values = new ContentValues();
            values.put(SELECTED_ANS, "");

            if (database.update(PRACTICE_TABLE, values, null, null) > 0) {
                Log.e("update","update SelectedAnswer successfully");
            }else {
                Log.e("not update","not update");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clears the flag that updateQuestion sets, on every practice row at once.
     */
    public final void resetVisibility() {
        try {
            ContentValues values = new ContentValues();
            values.put(VISIBLE, 0);

            if (database.update(PRACTICE_TABLE, values, null, null) > 0) {
                Log.e("update","update visible successfully");
            }else {
                Log.e("not update","not update");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Supplies the file name and schema version to DatabaseHelper's constructor.
     */
    public static final class DbConfig
    {
        public final String getDatabaseName(){
            return DATABASE_NAME;
        }

        public final int getVersion(){
            return getSchemaVersion();
        }
    }

    private static final class DatabaseHelper extends SQLiteOpenHelper
    {
        public Context context;

        /**
         * Only stores the context. SQLiteOpenHelper does not open the file until
         * getWritableDatabase is called.
         */
        public DatabaseHelper(Context context) {
            super(context, config.getDatabaseName(), null, config.getVersion());
            this.context = context;
        }

        // Fills a new database from the bundled SQL script, one statement per line
        @Override
        public void onCreate(SQLiteDatabase db) {
            Context context = this.context;
            // row stays 0 unless the whole script runs, because it is assigned only after the loop
            // ends. A script of 250 lines logs 250, while a failing statement stops the load,
            // leaving row at 0.
            int row=0;
            try
            {
                InputStream inputStream = context.getResources().openRawResource(R.raw.cfalevel1);
                BufferedReader buffer = new BufferedReader(new InputStreamReader(inputStream));

                int lines=0;
                // Each line must be one complete SQL statement. A statement spread over several
                // lines fails, and the catch ends the load with the lines before it already
                // applied. ready() ends the loop once the reader reports no more buffered data.
                while (buffer.ready()) {
                    String line = buffer.readLine();
                    db.execSQL(line);
                    lines++;
                }
                buffer.close();
                row=lines;
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            Log.e("row", String.valueOf(row));
        }

        /**
         * No migration runs. An existing database keeps its schema whatever version is passed in.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // No schema migrations.
        }
    }
}
