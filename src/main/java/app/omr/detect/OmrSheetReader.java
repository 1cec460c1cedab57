/*
 * Turns a sheet image into mark grids, one for answer bubbles and one for student ID bubbles. Both
 * read methods pick blur, kernel and light-mark settings by the image's exact width. They then
 * blur, grey and morphologically filter the image and threshold it at a level derived from
 * ThresholdFinder.findMedianBin. Finally they count pixels in a rectangle per bubble, placed by
 * the sheet's OMRSheetBlock geometry. Each call overwrites the shared tuning fields and stores its
 * grid in answers or studentIds. Marks are 1 for filled, 2 for light and 0 for blank.
 */
package app.omr.detect;

import com.alsavia.myinstitutor.OMR.object.OMRSheet;
import com.alsavia.myinstitutor.OMR.object.OMRSheetBlock;
import com.alsavia.myinstitutor.OMR.object.OMRSheetCorners;

import java.util.Arrays;

import app.omr.error.MarkerException;
import app.omr.threshold.ThresholdFinder;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class OmrSheetReader {

    public final OMRSheet sheet;
    public byte[][] answers;
    public byte[][] studentIds;
    /**
     * These defaults are replaced by the sheet's values in the constructor.
     */
    public int questionCount = 100;
    public int studentIdCount = 10;
    public final int optionsPerQuestion;
    public final int questionsPerBlock;
    public int lightThreshold;
    /**
     * Blur and kernel size fields are overwritten from the tables at the start of each read.
     */
    public int blurWidth = 5;
    public int blurHeight = 5;
    /**
     * Gaussian blur sizes per supported width; GaussianBlur needs odd sizes, so entries must stay
     * odd.
     */
    public final int[] blurSizes = {
            5,
            5,
            7,
            7,
            7,
            15,
            15,
            15
    };
    public int kernelWidth;
    public int kernelHeight;
    /**
     * Elliptic kernel sizes for the morphology step, indexed like imageWidths.
     */
    public final int[] morphKernelSizes = {
            8,
            8,
            12,
            16,
            16,
            24,
            26,
            26
    };
    /**
     * Minimum dark-pixel counts for a light mark, indexed like imageWidths.
     */
    public final int[] lightThresholds = {
            150,
            50,
            50,
            75,
            100,
            150,
            100,
            150
    };

    /**
     * Arrays.binarySearch needs these widths sorted ascending, and all four tables must keep the
     * same length and order. Example: width 1080 is index 2, giving blur 7, kernel 12 and light
     * threshold 50.
     */
    public final int[] imageWidths = {
            720,
            960,
            1080,
            1536,
            1920,
            2244,
            2448,
            3120
    };
    public OMRSheetCorners corners = new OMRSheetCorners();


    public OmrSheetReader(OMRSheet os) {
        sheet = os;
        optionsPerQuestion = os.getOptionsPerQuestions();
        questionCount = os.getNumberOfQuestions();
        questionsPerBlock = os.getQuestionsPerBlock();
        studentIdCount = os.getStudentIdCount();
    }

    /**
     * Reads the answer bubbles of every question block.
     *
     * @param image : orientation corrected
     * @return marks per question and option: 1 for filled, 2 for lightly marked, 0 otherwise.
     * @throws MarkerException if the image size is not one of the supported sizes.
     */
    public byte[][] readAnswers(Mat image) throws MarkerException {
        // Any width not listed gives a negative index, so images must already be at a listed
        // width.
        int index = Arrays.binarySearch(imageWidths, image.cols());
        if (index < 0) {
            throw new MarkerException();
        }
        lightThreshold = lightThresholds[index];
        kernelHeight = kernelWidth = morphKernelSizes[index];
        blurHeight = blurWidth = blurSizes[index];
        /** Step 1: Smooth the image */
        Mat smoothImage = new Mat();
        Imgproc.GaussianBlur(image, smoothImage, new Size(blurWidth, blurHeight), 3, 2.5);

        Mat grey = new Mat();

        Imgproc.cvtColor(smoothImage, grey, Imgproc.COLOR_RGB2GRAY);
        // The blurred copy is released once greyed, freeing its native memory.
        smoothImage.release();

        /** Step 2: Morphological opening with an elliptic kernel */

        Mat kernel;
        kernel = Imgproc.getStructuringElement(Imgproc.MORPH_ELLIPSE, new Size(kernelWidth, kernelHeight));
        // Opening removes bright details smaller than the kernel, done in place on grey.
        Imgproc.morphologyEx(grey, grey, Imgproc.MORPH_OPEN, kernel);
        kernel.release();

        /** Step 3: Thresholding */
        ThresholdFinder finder = new ThresholdFinder();
        double otsuThreshold = finder.findMedianBin(grey);
        Mat dst = new Mat();

        // The cast binds before the division, so this halves the truncated integer value.
        int threshold = (int) otsuThreshold / 2;
        if (otsuThreshold >= 130) {
            // At 130 and above the level is raised, and the compound assignment truncates the
            // double sum. Example: 150 gives 75 + 5 × (15 − 12) = 90, and 131 gives 65 + 5.5,
            // stored as 70.
            threshold += 5 * (otsuThreshold / 10 - 12);
        }

        // Only the first Scalar component applies to the one-channel grey image; dst is non-zero
        // where grey lies from the threshold to 255, so light paper counts and dark marks are
        // zero.
        Core.inRange(grey, new Scalar(threshold, threshold, threshold), new Scalar(255, 255, 255), dst);
        grey.release();

        /** Step 4: Read Answers */
        answers = new byte[questionCount][optionsPerQuestion];
        for (int block = 0; block < sheet.getNumberOfBlocks(); block++) {
            for (int q = 0; q < questionsPerBlock; q++) {
                for (int opt = 0; opt < optionsPerQuestion; opt++) {

                    OMRSheet OMRSheet = this.sheet;
                    OMRSheetBlock block1 = OMRSheet.getOmrSheetBlock();
                    int xFirstBlockOffset = block1.getxFirstBlockOffset();
                    int blockWidth = block1.getBlockWidth();
                    int y = block1.getBlockHeight();
                    int yFirstBlockOffset = block1.getyFirstBlockOffset();
                    int xDistanceBetweenBlock = block1.getxDistanceBetweenBlock();
                    int yDistanceBetweenBlock = block1.getyDistanceBetweenBlock();
                    int xDistanceBetweenCircles = block1.getxDistanceBetweenCircles();
                    int yDistanceBetweenCircles = block1.getyDistanceBetweenCircles();
                    int yDistanceBetweenRows = block1.getyDistanceBetweenRows();
                    int xIdFirstBlockOffset = block1.getxIdFirstBlockOffset();
                    int yIdFirstBlockOffset = block1.getyIdFirstBlockOffset();
                    int xDistanceBetweenIdCircles = block1.getxDistanceBetweenIdCircles();
                    int yDistanceBetweenIdCircles = block1.getyDistanceBetweenIdCircles();


                    // Blocks step right by blockWidth plus the gap between blocks.
                    double xCenterOfBlock = block * blockWidth + xFirstBlockOffset + block * xDistanceBetweenBlock;
                    // Questions step down by the circle spacing plus the row gap, and each block
                    // also steps down by yDistanceBetweenBlock.
                    double yCenterOfBlock = block * yDistanceBetweenBlock + yFirstBlockOffset + q * yDistanceBetweenCircles + q * yDistanceBetweenRows;

                    double xCenterOfCircle = xCenterOfBlock + opt * xDistanceBetweenCircles;
                    double yCenterOfCircle = yCenterOfBlock;
                    // Scanning for a range of pixels surrounding the center
                    int halfSquareSize = sheet.getWidthOfBoundingSquareForCircle()
                            / 2;
                    // The rectangle reaches from half the square width minus 3 left of x to half
                    // minus 2 right of it, and from the computed y down by one circle spacing.
                    // Example: x 100 with a 20-pixel square spans 93 to 108.
                    Point[] a = new Point[]{
                            new Point(xCenterOfCircle - halfSquareSize + 3, yCenterOfCircle),
                            new Point(xCenterOfCircle + halfSquareSize - 2, yCenterOfCircle + yDistanceBetweenCircles)};
                    Rect rect = new Rect(a[0], a[1]);

                    // submat fails if the rectangle reaches past the image, so the sheet geometry
                    // must fit the image size.
                    int totalPixelQuestionAliasColorOccurrences = Core.countNonZero(dst.submat(rect));


                    int totalPixels = sheet.getTotalPixelsInBoundingSquare();

                    // count is the dark pixels, taken against the sheet's stated square size
                    // rather than the rectangle's own area.
                    int count = totalPixels - totalPixelQuestionAliasColorOccurrences;
                    // A region at least three quarters light stays 0. Example: with 400 total
                    // pixels and 100 light ones, 100 is below 300 and the dark count is 300,
                    // giving 1 if 300 meets the required black count, else 2 if it meets
                    // lightThreshold.
                    if (totalPixelQuestionAliasColorOccurrences < totalPixels * 0.75) {
                        if (count >= sheet
                                .getRequiredBlackPixelsInBoundingSquare()) {
                            answers[block * questionsPerBlock + q][opt] = 1;
                        } else if (count >= lightThreshold) {
                            answers[block * questionsPerBlock + q][opt] = 2;
                        }
                    }
                }

            }
        }
        dst.release();
        return answers;
    }

    /**
     * Reads the ID grid like readAnswers but closes instead of opening, places bubbles only from
     * the ID offsets and spacings, and tests filled marks against the ID black-pixel requirement.
     */
    public byte[][] readStudentId(Mat img) throws MarkerException {
        int index = Arrays.binarySearch(imageWidths, img.cols());
        if (index < 0) {
            throw new MarkerException();
        }
        lightThreshold = lightThresholds[index];
        kernelHeight = kernelWidth = morphKernelSizes[index];
        blurHeight = blurWidth = blurSizes[index];
        /** Step 1: Smooth the image */
        Mat blurredImage = new Mat();
        Imgproc.GaussianBlur(img, blurredImage, new Size(blurWidth, blurHeight), 3, 2.5);

        Mat grey = new Mat();
        Mat closed = new Mat();
        Imgproc.cvtColor(blurredImage, grey, Imgproc.COLOR_RGB2GRAY);
        blurredImage.release();
        closed.release();

        /** Step 2: Morphological closing with an elliptic kernel */

        Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_ELLIPSE, new Size(kernelWidth, kernelHeight));
        // Closing fills dark details smaller than the kernel, in place on grey.
        Imgproc.morphologyEx(grey, grey, Imgproc.MORPH_CLOSE, kernel);
        kernel.release();

        /** Step 3: Thresholding */
        ThresholdFinder finder = new ThresholdFinder();
        double otsuThreshold = finder.findMedianBin(grey);
        Mat dst = new Mat();

        int threshold = (int) otsuThreshold / 2;

        if (otsuThreshold >= 130) {
            threshold += 5 * (otsuThreshold / 10 - 12);
        }
        System.out.println("Median: " + otsuThreshold);
        Core.inRange(grey, new Scalar(threshold, threshold, threshold), new Scalar(255, 255, 255), dst);
        grey.release();

        /** Step 4: Read student id marks */

        studentIds = new byte[10][studentIdCount];
        for (int col = 0; col < 10; col++) {
            for (int locInrow = 0; locInrow < studentIdCount; locInrow++) {
                OMRSheet OMRSheet = this.sheet;
                OMRSheetBlock block1 = OMRSheet.getOmrSheetBlock();
                int xFirstBlockOffset = block1.getxFirstBlockOffset();
                int blockWidth = block1.getBlockWidth();
                int blockHeight = block1.getBlockHeight();
                int yFirstBlockOffset = block1.getyFirstBlockOffset();
                int xDistanceBetweenBlock = block1.getxDistanceBetweenBlock();
                int yDistanceBetweenBlock = block1.getyDistanceBetweenBlock();
                int xDistanceBetweenCircles = block1.getxDistanceBetweenCircles();
                int yDistanceBetweenCircles = block1.getyDistanceBetweenCircles();
                int yDistanceBetweenRows = block1.getyDistanceBetweenRows();
                int xIdFirstBlockOffset = block1.getxIdFirstBlockOffset();
                int yIdFirstBlockOffset = block1.getyIdFirstBlockOffset();
                int xDistanceBetweenIdCircles = block1.getxDistanceBetweenIdCircles();
                int yDistanceBetweenIdCircles = block1.getyDistanceBetweenIdCircles();


                double xCenterOfBlock = xIdFirstBlockOffset;
                double yCenterOfBlock = yIdFirstBlockOffset;

                double xCenterOfCircle = xCenterOfBlock + locInrow * xDistanceBetweenIdCircles;
                double yCenterOfCircle = yCenterOfBlock + col * yDistanceBetweenIdCircles;
                // Scanning for a range of pixels surrounding the center
                int halfSquareSize = sheet.getWidthOfBoundingSquareForCircle()
                        / 2;
                // Built as for answers, but the height is one ID circle spacing.
                Point[] a = new Point[]{
                        new Point(xCenterOfCircle - halfSquareSize + 3, yCenterOfCircle),
                        new Point(xCenterOfCircle + halfSquareSize - 2, yCenterOfCircle + yDistanceBetweenIdCircles)};

                Rect rect = new Rect(a[0], a[1]);

                int totalPixelQuestionAliasColorOccurrences = Core.countNonZero(dst.submat(rect));

                int totalPixels = sheet.getTotalPixelsInBoundingSquare();

                int count = totalPixels - totalPixelQuestionAliasColorOccurrences;
                // The same three-quarter light test and totalPixels apply, and lightThreshold
                // still marks light ID bubbles as 2.
                if (totalPixelQuestionAliasColorOccurrences < totalPixels * 0.75) {
                    if (count >= sheet
                            .getRequiredBlackPixelsInIdBoundingSquare()) {
                        studentIds[col][locInrow] = 1;
                    } else if (count >= lightThreshold) {
                        studentIds[col][locInrow] = 2;
                    }
                }
            }
        }
        dst.release();
        return studentIds;
    }
}
