/*
 * Turns touch events into pan and pinch state stored on the zoom layout itself, then applies its
 * scale and a clamped translation to the layout's child. One finger starts a drag only when the
 * scale is above 1, a second finger switches to zoom, and lifting the last finger saves the offset
 * so the next drag resumes from it.
 */
package app.zoom;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.alsavia.myinstitutor.Widgets.ZoomLinearLayout;

public class ZoomTouchListener implements View.OnTouchListener {
    public final ZoomLinearLayout zoomLayout;
    public final ScaleGestureDetector gestureDetector;

    public ZoomTouchListener(ZoomLinearLayout linearLayout, ScaleGestureDetector scaleGestureDetector) {
        zoomLayout = linearLayout;
        gestureDetector = scaleGestureDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        ZoomLinearLayout.Mode ZOOM = ZoomLinearLayout.Mode.ZOOM;
        ZoomLinearLayout.Mode DRAG = ZoomLinearLayout.Mode.DRAG;

        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (zoomLayout.scale > 1f) {

                    zoomLayout.mode = DRAG;
                    // The start point is offset by the saved pan so movement continues from it:
                    // with prevDx 30 and a touch at x 100, startX is 70, and moving to x 120 gives
                    // dx 50.
                    zoomLayout.startX = motionEvent.getX() - zoomLayout.prevDx;
                    zoomLayout.startY = motionEvent.getY() - zoomLayout.prevDy;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (zoomLayout.mode == DRAG) {
                    zoomLayout.dx = motionEvent.getX() - zoomLayout.startX;
                    zoomLayout.dy = motionEvent.getY() - zoomLayout.startY;
                }
                break;
            case MotionEvent.ACTION_UP:
                zoomLayout.mode = ZoomLinearLayout.Mode.NONE;

                zoomLayout.prevDx = zoomLayout.dx;
                zoomLayout.prevDy = zoomLayout.dy;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                zoomLayout.mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                zoomLayout.mode = ZOOM;
                break;
        }

        gestureDetector.onTouchEvent(motionEvent);

        // && binds tighter than ||, so this runs for a drag at scale 1 or more, or for any zoom.
        if (zoomLayout.mode == DRAG && zoomLayout.scale >= 1f || zoomLayout.mode == ZOOM) {

            // Keeps the parent from taking over the gesture, for example by scrolling, while
            // panning or pinching.
            zoomLayout.getParent().requestDisallowInterceptTouchEvent(true);

            // Bound is (width - width/scale) / 2 * scale; e.g. width 100 at scale 2 gives (100 - 50) /
            // 2 * 2 = 50 pixels each way.
            float maxX = (zoomLayout.getChild().getWidth() - (zoomLayout.getChild().getWidth() / zoomLayout.scale)) / 2f * zoomLayout.scale;
            float maxY = (zoomLayout.getChild().getHeight() - (zoomLayout.getChild().getHeight() / zoomLayout.scale)) / 2f * zoomLayout.scale;

            // At scale 1 both bounds are 0, so the offset is forced back to 0 and the child is not
            // shifted.
            zoomLayout.dx = Math.min(Math.max(zoomLayout.dx, -maxX), maxX);
            zoomLayout.dy = Math.min(Math.max(zoomLayout.dy, -maxY), maxY);

            zoomLayout.getChild().setScaleX(zoomLayout.scale);
            zoomLayout.getChild().setScaleY(zoomLayout.scale);
            zoomLayout.getChild().setTranslationX(zoomLayout.dx);
            zoomLayout.getChild().setTranslationY(zoomLayout.dy);
        }
        // Returning true consumes every event, so this listener keeps receiving the rest of the
        // gesture.
        return true;
    }
}
