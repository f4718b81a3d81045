package ai.ave.platform.view.shape;

import ai.ave.platform.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A FrameLayout whose background is the rectangle its ShapeLayout attributes describe: solid fill
 * or gradient, stroke (dashed when strokeDashWidth is set), and corner radii. Without any of them
 * the background from the layout stays.
 */
public class ShapeLayout extends FrameLayout {

    public ShapeLayout(@NonNull Context context) {
        this(context, null);
    }

    public ShapeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeLayout, defStyleAttr, 0);
        if (ta.getIndexCount() > 0) {
            setBackground(buildShape(ta));
        }
        ta.recycle();
    }

    private static GradientDrawable buildShape(TypedArray ta) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);

        if (ta.hasValue(R.styleable.ShapeLayout_gradientStartColor) && ta.hasValue(R.styleable.ShapeLayout_gradientEndColor)) {
            int start = ta.getColor(R.styleable.ShapeLayout_gradientStartColor, 0);
            int end = ta.getColor(R.styleable.ShapeLayout_gradientEndColor, 0);
            drawable.setColors(ta.hasValue(R.styleable.ShapeLayout_gradientCenterColor)
                    ? new int[]{start, ta.getColor(R.styleable.ShapeLayout_gradientCenterColor, 0), end}
                    : new int[]{start, end});
            drawable.setGradientType(ta.getInt(R.styleable.ShapeLayout_gradientType, GradientDrawable.LINEAR_GRADIENT));
            drawable.setOrientation(orientationOf(ta.getInt(R.styleable.ShapeLayout_gradientAngle, 0)));
            drawable.setGradientCenter(ta.getFloat(R.styleable.ShapeLayout_gradientCenterX, 0.5f),
                    ta.getFloat(R.styleable.ShapeLayout_gradientCenterY, 0.5f));
            drawable.setGradientRadius(ta.getDimension(R.styleable.ShapeLayout_gradientRadius, 0f));
        } else {
            drawable.setColor(ta.getColor(R.styleable.ShapeLayout_solid, 0));
        }

        int strokeWidth = ta.getDimensionPixelSize(R.styleable.ShapeLayout_strokeWidth, 0);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, ta.getColor(R.styleable.ShapeLayout_strokeColor, 0),
                    ta.getDimension(R.styleable.ShapeLayout_strokeDashWidth, 0f),
                    ta.getDimension(R.styleable.ShapeLayout_strokeDashGap, 0f));
        }

        // A corner of its own wins over cornerRadius.
        float radius = ta.getDimension(R.styleable.ShapeLayout_cornerRadius, 0f);
        float topLeft = ta.getDimension(R.styleable.ShapeLayout_cornerTopLeftRadius, radius);
        float topRight = ta.getDimension(R.styleable.ShapeLayout_cornerTopRightRadius, radius);
        float bottomRight = ta.getDimension(R.styleable.ShapeLayout_cornerBottomRightRadius, radius);
        float bottomLeft = ta.getDimension(R.styleable.ShapeLayout_cornerBottomLeftRadius, radius);
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        return drawable;
    }

    /**
     * The angle counts counter-clockwise from left-to-right in steps of 45, as in a shape
     * drawable's gradient: 90 runs bottom to top, 270 top to bottom.
     */
    private static GradientDrawable.Orientation orientationOf(int angle) {
        switch (((angle % 360) + 360) % 360) {
            case 45:
                return GradientDrawable.Orientation.BL_TR;
            case 90:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135:
                return GradientDrawable.Orientation.BR_TL;
            case 180:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225:
                return GradientDrawable.Orientation.TR_BL;
            case 270:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
