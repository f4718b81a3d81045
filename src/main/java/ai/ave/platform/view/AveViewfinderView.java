/*
 * Draws a barcode-scanner overlay on top of the library viewfinder, reusing its inherited framing
 * rect, preview size, paint and result-point lists. Each frame draws four corner brackets and
 * darkens everything outside the frame. It then either shows the captured result bitmap, or
 * animates a scan-line image down the frame, plots candidate points and schedules the next frame
 * after 80 ms.
 */
package ai.ave.platform.view;

import ai.ave.platform.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.List;

public class AveViewfinderView extends ViewfinderView {

    // line
    public float mLineRate = 0.1f;
    /**
     * mLineRate is the bracket arm length as a fraction of the frame size, so 0.1 of a 600 px wide
     * frame gives 60 px arms; mLineDepth is the bracket thickness, 4 dp converted to pixels.
     */
    public float mLineDepth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    public int mLineColor = Color.WHITE;


    public AveViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The constructor body runs after all field initializers, so the null initializer of
        // scanBitmap does not overwrite this image.
        scanBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_scan_line);
    }

    /**
     * Offset of the scan line from the frame top, advanced each frame by mScanLineDy, which is 3
     * dp in pixels truncated to an int.
     */
    public int mScanLinePosition = 0;

    public float mScanLineDy = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());

    public float[] mPositions = new float[]{0f, 0.5f, 1f};
    public int[] mScanLineColor = new int[]{0x00FFFFFF, 0xFFFFFFFF, 0x00FFFFFF};
    private Bitmap scanBitmap = null;

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        refreshSizes();
        if (framingRect == null || previewSize == null) {
            // Nothing to draw until the framing rect and preview size are known
            return;
        }

        int width = getWidth();
        int height = getHeight();
        // Setting the color at the start of each frame also resets the alpha that earlier steps
        // changed. Each corner is then drawn as two rectangles: a horizontal arm mLineDepth thick
        // and a vertical arm mLineDepth wide, each reaching mLineRate of the frame size from the
        // corner.
        paint.setColor(mLineColor);

        // 左上角
        canvas.drawRect(framingRect.left, framingRect.top, framingRect.left + mLineRate * framingRect.width(), framingRect.top + mLineDepth, paint);
        canvas.drawRect(framingRect.left, framingRect.top, framingRect.left + mLineDepth, framingRect.top + mLineRate * framingRect.height(), paint);

        // 右上角
        canvas.drawRect(framingRect.right - mLineRate * framingRect.width(), framingRect.top, framingRect.right, framingRect.top + mLineDepth, paint);
        canvas.drawRect(framingRect.right - mLineDepth, framingRect.top, framingRect.right, framingRect.top + mLineRate * framingRect.height(), paint);

        // 左下角
        canvas.drawRect(framingRect.left, framingRect.bottom - mLineDepth, framingRect.left + mLineRate * framingRect.width(), framingRect.bottom, paint);
        canvas.drawRect(framingRect.left, framingRect.bottom - mLineRate * framingRect.height(), framingRect.left + mLineDepth, framingRect.bottom, paint);

        // 右下角
        canvas.drawRect(framingRect.right - mLineRate * framingRect.width(), framingRect.bottom - mLineDepth, framingRect.right, framingRect.bottom, paint);
        canvas.drawRect(framingRect.right - mLineDepth, framingRect.bottom - mLineRate * framingRect.height(), framingRect.right, framingRect.bottom, paint);

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Four bands cover the areas above, left of, right of and below the frame, in resultColor
        // once a result bitmap is present and in maskColor before that.
        canvas.drawRect(0, 0, width, framingRect.top, paint);
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1, paint);
        canvas.drawRect(framingRect.right + 1, framingRect.top, width, framingRect.bottom + 1,
                paint);
        canvas.drawRect(0, framingRect.bottom + 1, width, height, paint);

        // Only the scanning branch schedules another frame, so once a result bitmap is set the
        // animation stops until something else invalidates the view.
        if (resultBitmap != null) {
            // Draw the result bitmap over the scanning rectangle
            paint.setAlpha(160);
            canvas.drawBitmap(resultBitmap, null, framingRect, paint);
        } else {
            if (scanBitmap != null) {
                // Centers the bitmap horizontally inside the frame; framingRect.left is added when
                // it is drawn.
                int left = (framingRect.width() - scanBitmap.getWidth()) / 2;
                int scanLineHeight = scanBitmap.getHeight();
                int maxTop = framingRect.height() - 2 * scanLineHeight;

                // Keeps the line inside the frame: the position is reset to one bitmap height
                // whenever it is smaller than that or past maxTop minus two steps, and is then
                // advanced one step. Example: a 600 px frame, a 20 px bitmap and a 9 px step give
                // maxTop 560 and a limit of 542, so drawn offsets run 29, 38 and so on up to at
                // most 551.
                if (mScanLinePosition < scanLineHeight || mScanLinePosition > (maxTop - 2 * (int) mScanLineDy)) {
                    mScanLinePosition = scanLineHeight;
                }
                mScanLinePosition += (int) mScanLineDy;
                int top = framingRect.top + mScanLinePosition;
                canvas.drawBitmap(scanBitmap, left + framingRect.left, top, paint);
            }

            // Result points arrive in preview coordinates and are scaled to view pixels by these
            // factors.
            float scaleX = getWidth() / (float) previewSize.width;
            float scaleY = getHeight() / (float) previewSize.height;

            // Points kept from the previous frame are drawn as 3 px circles and then dropped.
            if (!lastPossibleResultPoints.isEmpty()) {
                paint.setAlpha(80);
                paint.setColor(resultPointColor);
                for (ResultPoint point : lastPossibleResultPoints) {
                    canvas.drawCircle((int) (point.getX() * scaleX),
                            (int) (point.getY() * scaleY),
                            3.0f,
                            paint);
                }
                lastPossibleResultPoints.clear();
            }

            // Current points are drawn as 6 px circles. The two lists are then swapped and the new
            // current list is emptied, so each point is drawn once large and once small before it
            // disappears.
            if (!possibleResultPoints.isEmpty()) {
                paint.setAlpha(160);
                paint.setColor(resultPointColor);
                for (ResultPoint point : possibleResultPoints) {
                    canvas.drawCircle((int) (point.getX() * scaleX),
                            (int) (point.getY() * scaleY),
                            6.0f,
                            paint);
                }

                // Swap
                List<ResultPoint> temp = possibleResultPoints;
                possibleResultPoints = lastPossibleResultPoints;
                lastPossibleResultPoints = temp;
                possibleResultPoints.clear();
            }

            // Request another update at the animation interval, but only inside the frame.
            postInvalidateDelayed(80L,
                    framingRect.left - 6,
                    framingRect.top - 6,
                    framingRect.right + 6,
                    framingRect.bottom + 6);
        }
    }
}
