/*
 * Holds one answer sheet's image, its located corners, the answer key and the layout and scoring
 * values derived from the sheet's pixel size. Callers set width and height first; setOmrSheetBlock
 * and the bounding-square getters compute everything else from those two values, so a zero size
 * gives zero for every derived value. The bounding-square getters chain together: circle square
 * width, then its pixel count, then the dark-pixel thresholds for answer and ID circles.
 */
package com.alsavia.myinstitutor.OMR.object;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;

import org.opencv.core.Mat;

public class OMRSheet extends ViewModel {

    private static String TAG = "OMRSheet";
    private Bitmap bmpOMRSheet;
    private int[]  correctAnswers;
    private int height;
    /**
     * With the defaults of 100 questions and 25 per block, getNumberOfBlocks returns 4.
     */
    private int numberOfQuestions = 100;
    private int optionsPerQuestions = 4;
    private int questionsPerBlock = 25;
    private int requiredBlackPixelsInBoundingSquare;
    private int width;
    private int studentIdCount = 8;
    private int totalPixelsInBoundingSquare;
    private int widthOfBoundingSquareForCircle;

    private OMRSheetBlock omrSheetBlock;
    private OMRSheetCorners omrSheetCorners;

    private Mat matOMRSheet;

    public Mat getMatOMRSheet() {
        return matOMRSheet;
    }

    public void setMatOMRSheet(Mat matOMRSheet) {
        this.matOMRSheet = matOMRSheet;
    }

    public int getNumberOfQuestions() {
        return numberOfQuestions;
    }

    public void setNumberOfQuestions(int numberOfQuestions) {
        this.numberOfQuestions = numberOfQuestions;
    }

    public int getOptionsPerQuestions() {
        return optionsPerQuestions;
    }

    public int getQuestionsPerBlock() {
        return questionsPerBlock;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public OMRSheetBlock getOmrSheetBlock() {
        return omrSheetBlock;
    }

    /**
     * Builds a new block object from the current size, replacing any earlier one, so it must be
     * called again after width or height change. Example with width 1000 and height 1400: block
     * width 185 (1000/5.38 is 185.87, cast truncates), block height 738, first block x offset 89,
     * first block y offset 606, circle spacing 50 across and 27 down.
     */
    public void setOmrSheetBlock() {
        int width = getWidth();
        int height = getHeight();
        this.omrSheetBlock = new OMRSheetBlock();

        this.omrSheetBlock.setBlockWidth((int) (width / 5.38));
        this.omrSheetBlock.setBlockHeight((int) (height / 1.895));
        this.omrSheetBlock.setxFirstBlockOffset((int) (width / 11.2));
        this.omrSheetBlock.setyFirstBlockOffset((int) (height / 2.31));
        this.omrSheetBlock.setxDistanceBetweenBlock((int) (width / 18.8));
        this.omrSheetBlock.setyDistanceBetweenBlock(0);
        // The row gap is a fixed 2 pixels and does not scale with sheet size.
        this.omrSheetBlock.setyDistanceBetweenRows(2);
        this.omrSheetBlock.setxDistanceBetweenCircles((int) (width / 20.0));
        this.omrSheetBlock.setyDistanceBetweenCircles((int) (height / 50.7));

        // The student ID grid gets its own offsets and spacing, measured from the same sheet size;
        // width 1000 puts its first column at x 662.
        this.omrSheetBlock.setxIdFirstBlockOffset((int) (width / 1.51));
        this.omrSheetBlock.setyIdFirstBlockOffset((int) (height / 5.9));
        this.omrSheetBlock.setxDistanceBetweenIdCircles((int) (width / 23.5));
        this.omrSheetBlock.setyDistanceBetweenIdCircles((int) (height / 41.0));
    }

    public OMRSheetCorners getOmrSheetCorners() {
        return omrSheetCorners;
    }

    public void setOmrSheetCorners(OMRSheetCorners omrSheetCorners) {
        this.omrSheetCorners = omrSheetCorners;
    }

    public int[] getCorrectAnswers() {
        return correctAnswers;
    }

    public void setCorrectAnswers(int[] correctAnswers) {
        this.correctAnswers = correctAnswers;
    }

    public Bitmap getBmpOMRSheet() {
        return bmpOMRSheet;
    }

    public void setBmpOMRSheet(Bitmap bmpOMRSheet) {
        this.bmpOMRSheet = bmpOMRSheet;
    }

    /**
     * Width divided by 28.8, truncated, then bumped up to the next even number if odd. Width 900
     * gives 31.25, truncated to 31, bumped to 32; width 1000 gives 34, which stays. The field is
     * recomputed on every call.
     */
    public int getWidthOfBoundingSquareForCircle() {
        widthOfBoundingSquareForCircle = (int) (getWidth() / 28.8);
        if (widthOfBoundingSquareForCircle % 2 != 0) {
            ++widthOfBoundingSquareForCircle;
        }
        return widthOfBoundingSquareForCircle;
    }

    public int getTotalPixelsInBoundingSquare() {
        int i = getWidthOfBoundingSquareForCircle();
        // Square area divided by 1.78; a 32-pixel square gives 1024/1.78, about 575 pixels.
        totalPixelsInBoundingSquare = (int) (getWidthOfBoundingSquareForCircle() * i / 1.78);
        return totalPixelsInBoundingSquare;
    }

    public int getRequiredBlackPixelsInBoundingSquare() {
        // Half the pixel count, so 575 gives 287.
        requiredBlackPixelsInBoundingSquare = (int) (getTotalPixelsInBoundingSquare() * 0.5);
        return requiredBlackPixelsInBoundingSquare;
    }

    public int getRequiredBlackPixelsInIdBoundingSquare() {
        // ID circles need only 40 percent, so 575 gives 230; this overwrites the same field as the
        // answer threshold.
        requiredBlackPixelsInBoundingSquare = (int) (getTotalPixelsInBoundingSquare() * 0.4);
        return requiredBlackPixelsInBoundingSquare;
    }

    /**
     * Integer division drops any remainder, so 110 questions still give 4 blocks.
     */
    public int getNumberOfBlocks() {
        return numberOfQuestions / questionsPerBlock;
    }

    public int getStudentIdCount() {
        return studentIdCount;
    }

}
