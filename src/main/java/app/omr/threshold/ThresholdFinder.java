package app.omr.threshold;

import java.util.ArrayList;
import java.util.List;

import o.b.a.b_2;
import o.b.a.c_2;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class ThresholdFinder{

    /**
     * Returns the first histogram bin at which the running count reaches half the pixel count, or
     * -1 if none does.
     */
    public int findMedianBin(Mat mat) {
        List<Mat> list = new ArrayList<>();
        list.add(mat);
        Mat channels = new c_2(0);
        Mat mask = new Mat();
        Mat hist = new Mat(256, 1, o.b.a.a.a);
        Mat histSize = new c_2(256);
        Mat ranges = new b_2(0f, 256f);

        // Pack the native addresses of the input images into one Mat for the native call
        int count = list.size();
        Mat images;
        if (count > 0) {
            images = new Mat(count, 1, o.b.a.a.c);
            // Each 64-bit native address is split into a high int and a low int, so the buffer
            // holds two ints per image.
            int[] addresses = new int[count * 2];
            for (int i = 0; i < count; i++) {
                long address = list.get(i).a_4;
                addresses[i * 2] = (int) (address >> 32);
                addresses[i * 2 + 1] = (int) (~0L & address);
            }
            images.c(0, 0, addresses);
        } else {
            images = new Mat();
        }
        Imgproc.calcHist_1(images.a_4, channels.a_4, mask.a_4, hist.a_4, histSize.a_4, ranges.a_4);

        // Pixel count is rows times columns; size / 2 is integer division, so for 5 pixels the
        // target is 2.
        int size = mat.d() * mat.a();
        double sum = 0;
        int medianBin = -1;

        for (int i = 0; i < hist.d(); i++) {
            double[] binVal = Mat.nGet(hist.a_4, i, 0);
            // A bin is chosen only if the sum before it is at most half and the sum after it
            // reaches half.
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
