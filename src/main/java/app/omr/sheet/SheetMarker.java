/*
 * Holds an OMR sheet, its options-per-question and questions-per-block counts read once when
 * built, and two outline paints, green for correct marks and red for wrong ones.
 */
package app.omr.sheet;

import android.graphics.Color;
import android.graphics.Paint;

import com.alsavia.myinstitutor.OMR.object.OMRSheet;

public class SheetMarker {

    public OMRSheet sheet;
    public int optionsPerQuestion;
    public int questionsPerBlock;

    public Paint correctPaint;
    public Paint wrongPaint;

    public SheetMarker(OMRSheet sheet) {
        this.sheet = sheet;
        // These are snapshots, so later changes to the sheet's counts do not show here.
        this.optionsPerQuestion = sheet.getOptionsPerQuestions();
        this.questionsPerBlock = sheet.getQuestionsPerBlock();
        this.sheet.getCorrectAnswers();

        correctPaint = new Paint();
        correctPaint.setStyle(Paint.Style.STROKE);
        correctPaint.setColor(Color.GREEN);
        correctPaint.setStrokeWidth(2);

        wrongPaint = new Paint();
        wrongPaint.setStyle(Paint.Style.STROKE);
        wrongPaint.setColor(Color.RED);
        wrongPaint.setStrokeWidth(2);
    }
}
