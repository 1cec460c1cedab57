/*
 * Finds the median intensity of the image's first channel from a 256-bin histogram over the whole
 * image, returning the first bin at which the running pixel count reaches half the total.
 */
package app.omr.threshold;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfFloat;
import org.opencv.core.MatOfInt;
import org.opencv.imgproc.Imgproc;

public class ThresholdFinder{

    public int findMedianBin(Mat mat) {
        List<Mat> list = new ArrayList<>();
        list.add(mat);
        MatOfInt channels = new MatOfInt(0);
        Mat mask = new Mat();
        Mat hist = new Mat(256, 1, CvType.CV_32F);
        MatOfInt histSize = new MatOfInt(256);
        MatOfFloat ranges = new MatOfFloat(0f, 256f);

        Imgproc.calcHist(list, channels, mask, hist, histSize, ranges);

        int size = mat.rows() * mat.cols();
        double sum = 0;
        int medianBin = -1;

        for (int i = 0; i < hist.rows(); i++) {
            double[] binVal = hist.get(i, 0);
            // size / 2 is integer division. Pixels 10, 10, 200, 200 give size 4 and half 2; the
            // bins below 10 add nothing, and at bin 10 the sum 0 plus 2 reaches 2, so 10 is
            // returned.
            if (sum <= size / 2 && sum + binVal[0] >= size / 2) {
                // Current sum is less than half the size and adding the current bin val would be more than size/2
                medianBin = i;
                break;
            } else {
                sum += binVal[0];
            }
        }

        return medianBin;
    }
}
