package common.cv.util;

import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.utils.Converters;

import java.util.List;

/**
 * OpenCV conversions used by the sheet reader.
 */
public class MatHelper {

    /** Points as a CV_32FC2 column, the form getPerspectiveTransform takes. */
    public static Mat pointsToMat(List<Point> points) {
        // Each point goes in as a float pair, so double coordinates lose precision.
        return Converters.vector_Point2f_to_Mat(points);
    }
}
