/*
 * Reads a photographed answer sheet and grades it. The background step converts the bitmap to an
 * OpenCV Mat, finds the four corner circles with a Hough transform and sorts them into quadrants.
 * The UI step warps the image so those corners meet the image edges, then reads answer and
 * student-ID bubbles through OmrSheetReader. It outlines each marked bubble on the sheet bitmap,
 * grades single marks against the merged question list into resultData, and fills eight ID text
 * views before reporting through OMRProcessListener. The corners and sheetMat fields carry the
 * background result into onPostExecute.
 */
package app.dialog3;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.PhysicalOMRDataModel;
import com.alsavia.myinstitutor.Model.PracticeResult;
import com.alsavia.myinstitutor.Model.QuestionBaseModel;
import com.alsavia.myinstitutor.Model.ResultData_Model;
import com.alsavia.myinstitutor.Model.TExamQuestResult;
import com.alsavia.myinstitutor.OMR.object.Circle;
import com.alsavia.myinstitutor.OMR.object.OMRSheet;
import com.alsavia.myinstitutor.OMR.object.OMRSheetBlock;
import com.alsavia.myinstitutor.OMR.object.OMRSheetCorners;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

import app.exam.result.view.OmrResultAdapter;
import app.omr.detect.OmrSheetReader;
import app.omr.error.MarkerException;
import app.omr.sheet.SheetMarker;
import common.cv.util.MatHelper;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Runs detection in doInBackground and everything that touches views, bitmaps drawn for display
 * and the listener in onPostExecute, so one instance handles one image.
 */
public class OMRProcessTask extends AsyncTask<Void, Void, Boolean> {

    static {
        // Loads the OpenCV native libraries when the class is first used, before any Mat below is
        // created.
        OpenCVLoader.initDebug();
    }

    public final OMRProcessListener callback;
    public final OMRSheet omrSheet;
    public final Bitmap bitmap;
    public final ImageView sheetView;
    public final LinearLayout resultLayout;
    public Context context;
    public final OmrSheetReader sheetReader;
    /**
     * Answer bubbles indexed [question][option], where 1 means filled; set in onPostExecute.
     */
    public byte[][] answers;
    /**
     * Student-ID bubbles indexed [digit][column], 10 digits by 8 columns, where 1 means filled.
     */
    public byte[][] idAnswers;
    /**
     * One entry per question, updated in place with the selected option text and a status code;
     * indexed by the same position as questions.
     */
    public ArrayList<ResultData_Model> resultData;
    public ArrayList<QuestionBaseModel> questions;
    public OmrResultAdapter resultAdapter;
    public final TextView studentIdView1;
    public final TextView studentIdView2;
    public final TextView studentIdView3;
    public final TextView studentIdView4;
    public final TextView studentIdView5;
    public final TextView studentIdView6;
    public final TextView studentIdView7;
    public final TextView studentIdView8;
    public final LinearLayout previewLayout;
    /**
     * Written by doInBackground and null when the four corners were not all found; onPostExecute
     * branches on it.
     */
    public OMRSheetCorners corners;
    /**
     * Full-size copy of the input bitmap, created in doInBackground and reused in onPostExecute.
     */
    public Mat sheetMat;

    /**
     * Wires the views and data the task writes to later, and adds a fresh ImageView to
     * previewLayout at once, so the preview slot exists before processing ends.
     */
    public OMRProcessTask(Context context, OMRProcessListener callback,
                   Bitmap bitmap, OMRSheet omrSheet, LinearLayout resultLayout, LinearLayout previewLayout,
                   ArrayList<ResultData_Model> resultData, ArrayList<TExamQuestResult> questionList, ArrayList<PracticeResult> questionList2,
                   OmrResultAdapter resultAdapter) {
        this.callback = callback;
        this.context = context;
        this.omrSheet = omrSheet;
        this.bitmap = bitmap;
        this.previewLayout = previewLayout;
        this.resultLayout = resultLayout;
        this.resultData = resultData;
        // Exam questions come first, then practice questions, so a question's position here is the
        // index used into answers and resultData.
        questions = new ArrayList<>();
        questions.addAll(questionList);
        questions.addAll(questionList2);
        this.resultAdapter = resultAdapter;
        // The reader is built from the same omrSheet, and its corners object is filled in place
        // during detection.
        sheetReader = new OmrSheetReader(omrSheet);
        sheetView = new ImageView(context);
        sheetView.setAdjustViewBounds(true);
        previewLayout.addView(sheetView);
        // The eight ID views match the eight ID columns read from the sheet, in column order.
        studentIdView1 = resultLayout.findViewById(R.id.studentId1);
        studentIdView2 = resultLayout.findViewById(R.id.studentId2);
        studentIdView3 = resultLayout.findViewById(R.id.studentId3);
        studentIdView4 = resultLayout.findViewById(R.id.studentId4);
        studentIdView5 = resultLayout.findViewById(R.id.studentId5);
        studentIdView6 = resultLayout.findViewById(R.id.studentId6);
        studentIdView7 = resultLayout.findViewById(R.id.studentId7);
        studentIdView8 = resultLayout.findViewById(R.id.studentId8);
        RecyclerView resultsRV = resultLayout.findViewById(R.id.omrResultRV);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Assigned here rather than in the constructor; onPostExecute reads it again after this
        // method returns.
        sheetMat = new Mat();
        Bitmap myBitmap = bitmap;
        // Throwing here happens on the worker thread, before any Mat is filled.
        if (myBitmap == null) {
            throw new IllegalArgumentException("bmp == null");
        }
        // bitmapToMat yields a 4-channel RGBA Mat with the bitmap's width as cols and height as
        // rows.
        Utils.bitmapToMat(myBitmap, sheetMat);

        // Detect OMR Sheet
        // setting up variables used later
        Mat blurredMat = new Mat();
        Mat grayMat = new Mat();
        Mat grayBlurredMat = new Mat();
        // detect 4 corners circles
        Mat circles = new Mat();


        // Blurring with the reader's kernel size smooths print and paper noise before circle
        // detection; the two sigmas are fixed.
        Imgproc.GaussianBlur(sheetMat, blurredMat, new Size(sheetReader.blurWidth, sheetReader.blurHeight), 3D, 2.5D);
        // HoughCircles needs a single-channel image, so the blurred colour Mat is turned to gray.
        Imgproc.cvtColor(blurredMat, grayBlurredMat, Imgproc.COLOR_RGB2GRAY);

        // Radius bounds track image width by integer division; for a 780-pixel-wide image they are
        // 15 and 26.
        int min_radius = sheetMat.cols() / 52;
        int max_radius = sheetMat.cols() / 30;

        // The radius bounds and the minimum distance between centers scale with sheetMat.cols() using
        // integer division. With a() of 1040, radii run 20 to 34 and centers must lie at least 520
        // apart. The 30 is the accumulator threshold; lower values admit more false circles.
        Imgproc.HoughCircles(grayBlurredMat, circles, Imgproc.HOUGH_GRADIENT, 0.9D, (double) (sheetMat.cols() / 2), 15D, 30D, min_radius, max_radius);

        OMRSheetCorners returningCorners = null;
        // Only exactly four detected circles continue; any other count leaves returningCorners
        // null, so corners ends up null and onPostExecute reports failure.
        if (circles.cols() == 4) {
            Circle[] goodcircles = new Circle[circles.cols()];
            for (int i = 0; i < circles.cols(); i++) {
                // Each column of the result Mat holds one circle as x, y and radius.
                double[] circle = circles.get(0, i);
                if (circle == null) {
                    // a circle that cannot be read leaves the corners undetected
                    corners = null;
                    // The task still returns true; onPostExecute decides by corners, not by this
                    // flag.
                    return true;
                }
                double x = circle[0], y = circle[1];
                int radius = (int) Math.round(circle[2]);
                int xcoord = (int) Math.round(circle[0]);
                int ycoord = (int) Math.round(circle[1]);
                Scalar color = new Scalar(255, 0, 0);
                Imgproc.circle(grayBlurredMat, new Point(xcoord, ycoord), radius, color);
                Circle goodcircle = new Circle(x, y, radius);
                goodcircles[i] = goodcircle;
                Log.i("Detection", String.valueOf(x) + "," + String.valueOf(y) + "," + String.valueOf(radius));
            }
            // returningCorners is the reader's own corners object, so the setters below change
            // sheetReader.corners directly.
            returningCorners = sheetReader.corners;
            int sheetWidth = sheetMat.cols();
            int sheetHeight = sheetMat.rows();
            int halfWidth = sheetWidth / 2;
            int halfHeight = sheetHeight / 2;
            // Each center is placed by which half of the image it lies in, ties going to top and
            // left. In a 1040 by 1400 image, a circle at (900, 100) has y at or below 700 and x
            // above 520, so it becomes top-right. Two circles in one quadrant leave the later one
            // in place.
            for(int i=0;i<goodcircles.length;i++) {
                double xCenter = goodcircles[i].getCx();
                double yCenter = goodcircles[i].getCy();
                if(yCenter <= halfHeight) {
                    if(xCenter <= halfWidth) {
                        returningCorners.setTopLeftCorner(new Point(xCenter,yCenter));
                    } else {
                        returningCorners.setTopRightCorner(new Point(xCenter,yCenter));
                    }
                } else {
                    if(xCenter <= halfWidth) {
                        returningCorners.setBottomLeftCorner(new Point(xCenter,yCenter));
                    } else {
                        returningCorners.setBottomRightCorner(new Point(xCenter,yCenter));
                    }
                }
            }
            // If any quadrant is still empty, the reader's corners are dropped, and the next line
            // makes corners null too.
            if(sheetReader.corners.getTopLeftCorner() == null || sheetReader.corners.getTopRightCorner() == null
            || sheetReader.corners.getBottomLeftCorner() == null || sheetReader.corners.getBottomRightCorner() == null)
                sheetReader.corners = null;
            returningCorners = sheetReader.corners;
        }
        // The only value handed to onPostExecute besides sheetMat.
        corners = returningCorners;

        // return true for post execute
        return true;
    }

    /**
     * Runs on the UI thread; the success flag is not read, since the result hinges on corners.
     */
    @Override
    protected void onPostExecute(Boolean success) {
        //Show OMR Sheet marked answers
        if (corners != null) {
            // setOmrSheetBlock is called only after the Mat, width and height are stored on the
            // sheet.
            omrSheet.setMatOMRSheet(sheetMat);
            omrSheet.setWidth(sheetMat.cols());
            omrSheet.setHeight(sheetMat.rows());
            omrSheet.setOmrSheetBlock();
            omrSheet.setOmrSheetCorners(corners);

            // warp the four detected corners onto the full sheet size
            int width = omrSheet.getWidth();
            int height = omrSheet.getHeight();
            Mat sourceMat = omrSheet.getMatOMRSheet();
            // warpPerspective allocates its output to the size it is given, so this Mat's initial
            // shape is replaced.
            Mat omrSheetMat = new Mat(width, height, CvType.CV_8UC4);
            ArrayList<Point> sourcePoints = new ArrayList<>();
            OMRSheetCorners sheetCorners = omrSheet.getOmrSheetCorners();
            // Source order is top-left, top-right, bottom-right, bottom-left and must match the
            // target order below point for point.
            Point[] sourceCorners = {new Point(sheetCorners.getTopLeftCorner().x, sheetCorners.getTopLeftCorner().y),
                    new Point(sheetCorners.getTopRightCorner().x, sheetCorners.getTopRightCorner().y),
                    new Point(sheetCorners.getBottomRightCorner().x, sheetCorners.getBottomRightCorner().y),
                    new Point(sheetCorners.getBottomLeftCorner().x, sheetCorners.getBottomLeftCorner().y)};
            for (int i = 0; i < 4; i++) {
                if (sourceCorners[i] == null) {
                    sourceCorners = null;
                    break;
                }
            }
            if (sourceCorners != null) {
                for (int i = 0; i < sourceCorners.length; i++) {
                    sourcePoints.add(sourceCorners[i]);
                }
                Mat sourceCornersMat = MatHelper.pointsToMat(sourcePoints);
                ArrayList<Point> targetPoints = new ArrayList<>();
                double targetWidth = width;
                double targetHeight = height;
                // Maps the circle centers to the image corners, so the part outside the circles is
                // cropped and the rest stretched. For a 1040 by 1400 image the targets are (0,0),
                // (1040,0), (1040,1400) and (0,1400).
                Point[] targetCorners = {new Point(0.0, 0.0), new Point(targetWidth, 0.0),
                        new Point(targetWidth, targetHeight), new Point(0.0, targetHeight)};
                for (int i = 0; i < 4; i++) {
                    if (targetCorners[i] == null) {
                        targetCorners = null;
                        break;
                    }
                }
                if (targetCorners != null) {
                    for (int i = 0; i < targetCorners.length; i++) {
                        targetPoints.add(targetCorners[i]);
                    }
                    Mat targetCornersMat = MatHelper.pointsToMat(targetPoints);
                    // Four point pairs give the 3x3 perspective matrix used to resample the whole
                    // source image.
                    Mat transformMat = Imgproc.getPerspectiveTransform(sourceCornersMat, targetCornersMat);
                    Imgproc.warpPerspective(sourceMat, omrSheetMat, transformMat, new Size(targetWidth, targetHeight));
                } else {
                    omrSheetMat = null;
                }
            } else {
                omrSheetMat = null;
            }
            if (sheetMat == null) {
                callback.onFailure();
            }

            // get bitmap to put on the screen
            this.omrSheet.setMatOMRSheet(omrSheetMat);
            // ARGB_8888 matches the 4-channel warped Mat, which matToBitmap needs, and the bitmap
            // takes the warped size.
            Bitmap omrBitmap = Bitmap.createBitmap(omrSheetMat.cols(), omrSheetMat.rows(), Bitmap.Config.ARGB_8888);
            if (omrBitmap == null) {
                throw new IllegalArgumentException("bmp == null");
            }
            Utils.matToBitmap(omrSheetMat, omrBitmap);
            // The bitmap stored here is the one the canvases below draw on and the one finally
            // shown.
            this.omrSheet.setBmpOMRSheet(omrBitmap);

            // Both reads use the warped image, so the sheet's bubble geometry is measured from the
            // corner circles.
            try {
                answers = this.sheetReader.readAnswers(omrSheetMat);
                idAnswers = this.sheetReader.readStudentId(omrSheetMat);
            } catch (MarkerException e) {
                // On a MarkerException a dialog shows the image size and the method returns
                // without calling onSuccess or onFailure.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("The Camera resolution " + omrSheetMat.rows() + "x" + sheetMat.cols() + " is not supported by OMR Checker.\nPlease take screenshot and send a mail to omr.support@mail.example");
                builder.setNeutralButton("Ok", new NoOpDialogListener(this));
                builder.show();
                return;
            }
            // SheetMarker supplies the options-per-question and questions-per-block counts and the
            // two paints for answer marks.
            SheetMarker sheetMarker = new SheetMarker(omrSheet);
            byte[][] markedAnswers = answers;
            // Starts with zero attended and correct counts and an empty ID; the loops below
            // increment the counts and the ID is set at the end.
            PhysicalOMRDataModel model = new PhysicalOMRDataModel(0, 0, resultData, "");
            // mark the answers on the sheet and grade them against the questions
            for (int question = 0; question < 100; question++) {
                // Filled bubbles are counted first so the grading pass knows whether the question
                // has one mark or several; answers must hold at least 100 rows.
                int markedCount = 0;
                for (int option = 0; option < sheetMarker.optionsPerQuestion; option++) {
                    if (markedAnswers[question][option] == 1) {
                        markedCount++;
                    }
                }
                Canvas canvas = new Canvas(sheetMarker.sheet.getBmpOMRSheet());
                // Each question with a result row starts as the string "null" with status 2, and
                // keeps them if no option is read as filled.
                if (resultData.size() > question) {
                    resultData.get(question).setSelected("null");
                    resultData.get(question).setQ_status(2);
                }
                for (int option = 0; option < sheetMarker.optionsPerQuestion; option++) {
                    OMRSheet markedSheet = sheetMarker.sheet;
                    OMRSheetBlock omrSheetBlock = markedSheet.getOmrSheetBlock();
                    int blockWidth = omrSheetBlock.getBlockWidth();
                    omrSheetBlock.getBlockHeight();
                    int xFirstBlockOffset = omrSheetBlock.getxFirstBlockOffset();
                    int yFirstBlockOffset = omrSheetBlock.getyFirstBlockOffset();
                    int xDistanceBetweenBlock = omrSheetBlock.getxDistanceBetweenBlock();
                    int yDistanceBetweenBlock = omrSheetBlock.getyDistanceBetweenBlock();
                    int xDistanceBetweenCircles = omrSheetBlock.getxDistanceBetweenCircles();
                    int yDistanceBetweenCircles = omrSheetBlock.getyDistanceBetweenCircles();
                    int yDistanceBetweenRows = omrSheetBlock.getyDistanceBetweenRows();
                    omrSheetBlock.getxIdFirstBlockOffset();
                    omrSheetBlock.getyIdFirstBlockOffset();
                    omrSheetBlock.getxDistanceBetweenIdCircles();
                    omrSheetBlock.getyDistanceBetweenIdCircles();
                    int questionsPerBlock = sheetMarker.questionsPerBlock;
                    // Places bubbles by block and row. With 25 questions per block, question 27 is
                    // in block 1, row 2, so x adds one block width and one block gap to the first
                    // offset plus the option's spacing, and y adds two row gaps and two circle
                    // gaps to one block gap and the first offset.
                    int blockIndex = question / questionsPerBlock;
                    int row = question % questionsPerBlock;
                    double x = xDistanceBetweenCircles * option
                            + (xDistanceBetweenBlock * blockIndex + (blockWidth * blockIndex + xFirstBlockOffset));
                    double y = yDistanceBetweenRows * row
                            + (yDistanceBetweenCircles * row + (blockIndex * yDistanceBetweenBlock + yFirstBlockOffset));
                    int halfSquare = markedSheet.getWidthOfBoundingSquareForCircle() / 2;
                    double halfSize = halfSquare;
                    // The outline runs from 3 pixels inside the left edge of the circle's bounding
                    // square to 2 pixels inside the right edge, and one circle step down from y.
                    // With a half square of 20 and x of 200 it spans 183 to 218.
                    Point topLeft = new Point(x - halfSize + 3.0, y);
                    Point bottomRight = new Point(x + halfSize - 2.0, y + yDistanceBetweenCircles);
                    // Grading needs a question at this index, and resultData must be at least as
                    // long as questions, since it is indexed here without a size check.
                    if (markedAnswers[question][option] == 1 && questions.size() > question) {
                        resultData.get(question).setQ_status(2);
                        QuestionBaseModel questionModel = questions.get(question);
                        String selected;
                        // Options 0 to 3 map to option1 to option4; any further option gives an
                        // empty text.
                        if (option == 0) {
                            selected = questionModel.getOptions().getOption1();
                        } else if (option == 1) {
                            selected = questionModel.getOptions().getOption2();
                        } else if (option == 2) {
                            selected = questionModel.getOptions().getOption3();
                        } else if (option == 3) {
                            selected = questionModel.getOptions().getOption4();
                        } else {
                            selected = "";
                        }
                        // A single mark counts as attended and is correct only when its text
                        // equals the question's answer string, which also raises the correct
                        // count.
                        if (markedCount == 1) {
                            model.incrementAttendCount();
                            resultData.get(question).setSelected(selected);
                            if (selected.equals(questionModel.getAnswer())) {
                                resultData.get(question).setQ_status(1);
                                model.incrementCorrectCount();
                            } else {
                                resultData.get(question).setQ_status(0);
                            }
                        } else if (!resultData.get(question).getSelected().isEmpty()
                                && !resultData.get(question).getSelected().equals("null")) {
                            // With several marks, the first sets the text and counts as attended,
                            // and each later one appends after "##@". If B and D are filled,
                            // selected becomes B's text, then B's text followed by "##@" and D's
                            // text, with status 0, one attended and no correct.
                            resultData.get(question).setSelected(resultData.get(question).getSelected().concat("##@" + selected));
                            resultData.get(question).setQ_status(0);
                        } else {
                            model.incrementAttendCount();
                            resultData.get(question).setSelected(selected);
                            resultData.get(question).setQ_status(0);
                        }
                        Rect rect = new Rect((int) topLeft.x, (int) topLeft.y, (int) bottomRight.x, (int) bottomRight.y);
                        Paint markPaint;
                        // The paint tells single marks from multiple marks, not right answers from
                        // wrong ones.
                        if (markedCount == 1) {
                            markPaint = sheetMarker.correctPaint;
                        } else {
                            markPaint = sheetMarker.wrongPaint;
                        }
                        canvas.drawRect(rect, markPaint);
                    }
                }
            }

            // mark the student id digits on the sheet
            OMRSheet idSheet = this.omrSheet;
            idSheet.getOptionsPerQuestions();
            idSheet.getQuestionsPerBlock();
            idSheet.getCorrectAnswers();
            // ID outlines are green where a column has one mark and red where it has several,
            // drawn as 2-pixel strokes.
            Paint singleMarkPaint = new Paint();
            singleMarkPaint.setStyle(Paint.Style.STROKE);
            singleMarkPaint.setColor(Color.GREEN);
            singleMarkPaint.setStrokeWidth(2.0F);
            Paint multiMarkPaint = new Paint();
            multiMarkPaint.setStyle(Paint.Style.STROKE);
            multiMarkPaint.setColor(Color.RED);
            multiMarkPaint.setStrokeWidth(2.0F);
            // idAnswers is indexed digit first, so a column's count loops over the 10 digits.
            for (int column = 0; column < 8; column++) {
                int markedCount = 0;
                for (int digit = 0; digit < 10; digit++) {
                    if (idAnswers[digit][column] == 1) {
                        markedCount++;
                    }
                }
                Canvas canvas = new Canvas(idSheet.getBmpOMRSheet());
                for (int digit = 0; digit < 10; digit++) {
                    OMRSheetBlock omrSheetBlock = idSheet.getOmrSheetBlock();
                    omrSheetBlock.getBlockWidth();
                    omrSheetBlock.getBlockHeight();
                    omrSheetBlock.getxFirstBlockOffset();
                    omrSheetBlock.getyFirstBlockOffset();
                    omrSheetBlock.getxDistanceBetweenBlock();
                    omrSheetBlock.getyDistanceBetweenBlock();
                    omrSheetBlock.getxDistanceBetweenCircles();
                    omrSheetBlock.getyDistanceBetweenCircles();
                    omrSheetBlock.getyDistanceBetweenRows();
                    int xIdFirstBlockOffset = omrSheetBlock.getxIdFirstBlockOffset();
                    int yIdFirstBlockOffset = omrSheetBlock.getyIdFirstBlockOffset();
                    int xDistanceBetweenIdCircles = omrSheetBlock.getxDistanceBetweenIdCircles();
                    int yDistanceBetweenIdCircles = omrSheetBlock.getyDistanceBetweenIdCircles();
                    // ID bubbles form a grid of columns across and digits down. With an x step of
                    // 40 and x offset of 100, column 3 sits at x 220.
                    double x = xDistanceBetweenIdCircles * column + xIdFirstBlockOffset;
                    double y = digit * yDistanceBetweenIdCircles + yIdFirstBlockOffset;
                    int halfSquare = idSheet.getWidthOfBoundingSquareForCircle() / 2;
                    double halfSize = halfSquare;
                    Point topLeft = new Point(x - halfSize + 3.0, y);
                    Point bottomRight = new Point(x + halfSize - 2.0, y + yDistanceBetweenIdCircles);
                    if (idAnswers[digit][column] == 1) {
                        canvas.drawRect(new Rect((int) topLeft.x, (int) topLeft.y, (int) bottomRight.x, (int) bottomRight.y),
                                markedCount == 1 ? singleMarkPaint : multiMarkPaint);
                    }
                }
            }
            // Shows the sheet bitmap with all answer and ID outlines drawn on it.
            sheetView.setImageBitmap(omrSheet.getBmpOMRSheet());

            // The adapter gets the raw bubble matrix together with the number of questions to
            // show.
            resultAdapter.setAnswers(answers, questions.size());
            resultLayout.setVisibility(View.VISIBLE);

            // one digit per column, "_" where a column does not have exactly one mark
            StringBuilder studentIdBuilder = new StringBuilder();
            // Each column appends exactly one token: its digit when exactly one bubble is filled,
            // otherwise "_". Columns reading 1, 2, none, 4 begin "1,2,_,4,".
            for (int column = 0; column < 8; column++) {
                int markedCount = 0;
                for (int digit = 0; digit < 10; digit++) {
                    if (idAnswers[digit][column] == 1) {
                        markedCount++;
                    }
                }
                for (int digit = 0; digit < 10; digit++) {
                    if (markedCount == 1 && idAnswers[digit][column] == 1) {
                        studentIdBuilder.append(digit);
                        studentIdBuilder.append(",");
                    }
                }
                if (markedCount != 1) {
                    studentIdBuilder.append("_,");
                }
            }
            // Every token is non-empty, so splitting on commas gives exactly eight entries, one
            // per column.
            String[] sb = studentIdBuilder.toString().split(",");
            for (int i = 0; i < 8; i++) {
                // Each index goes to its own ID view: a read digit is shown on a green border, an
                // unread column blank on a red border.
                switch (i) {
                    case 0: {
                        if (!sb[i].equals("_")) {
                            studentIdView1.setText(sb[i]);
                            studentIdView1.setBackgroundResource(R.drawable.green_border);
                        } else {
                            studentIdView1.setText("");
                            studentIdView1.setBackgroundResource(R.drawable.red_border);
                        }
                        break;
                    }
                    case 1: {
                        if (!sb[i].equals("_")) {
                            studentIdView2.setText(sb[i]);
                            studentIdView2.setBackgroundResource(R.drawable.green_border);
                        } else {
                            studentIdView2.setText("");
                            studentIdView2.setBackgroundResource(R.drawable.red_border);
                        }
                        break;
                    }
                    case 2: {
                        if (!sb[i].equals("_")) {
                            studentIdView3.setText(sb[i]);
                            studentIdView3.setBackgroundResource(R.drawable.green_border);
                        } else {
                            studentIdView3.setText("");
                            studentIdView3.setBackgroundResource(R.drawable.red_border);
                        }
                        break;
                    }
                    case 3: {
                        if (!sb[i].equals("_")) {
                            studentIdView4.setText(sb[i]);
                            studentIdView4.setBackgroundResource(R.drawable.green_border);
                        } else {
                            studentIdView4.setText("");
                            studentIdView4.setBackgroundResource(R.drawable.red_border);
                        }
                        break;
                    }
                    case 4: {
                        if (!sb[i].equals("_")) {
                            studentIdView5.setText(sb[i]);
                            studentIdView5.setBackgroundResource(R.drawable.green_border);
                        } else {
                            studentIdView5.setText("");
                            studentIdView5.setBackgroundResource(R.drawable.red_border);
                        }
                        break;
                    }
                    case 5: {
                        if (!sb[i].equals("_")) {
                            studentIdView6.setText(sb[i]);
                            studentIdView6.setBackgroundResource(R.drawable.green_border);
                        } else {
                            studentIdView6.setText("");
                            studentIdView6.setBackgroundResource(R.drawable.red_border);
                        }
                        break;
                    }
                    case 6: {
                        if (!sb[i].equals("_")) {
                            studentIdView7.setText(sb[i]);
                            studentIdView7.setBackgroundResource(R.drawable.green_border);
                        } else {
                            studentIdView7.setText("");
                            studentIdView7.setBackgroundResource(R.drawable.red_border);
                        }
                        break;
                    }
                    case 7: {
                        if (!sb[i].equals("_")) {
                            studentIdView8.setText(sb[i]);
                            studentIdView8.setBackgroundResource(R.drawable.green_border);
                        } else {
                            studentIdView8.setText("");
                            studentIdView8.setBackgroundResource(R.drawable.red_border);
                        }
                        break;
                    }
                }
            }
            // Joins the eight tokens without separators, keeping "_" for unread columns, as in
            // "12_45678".
            model.setStudentId(TextUtils.join("", sb));
            // Reached only after the warp, both bubble reads and grading have finished.
            callback.onSuccess(model);
            return;
        }
        // Reached when the corner circles were not all found.
        callback.onFailure();
    }

    /**
     * Receives the graded result with its counts and student ID on success, and onFailure when the
     * sheet corners could not be located.
     */
    public interface OMRProcessListener {
        void onSuccess(PhysicalOMRDataModel model);

        void onFailure();
    }
}
