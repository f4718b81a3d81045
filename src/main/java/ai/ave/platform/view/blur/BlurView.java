package ai.ave.platform.view.blur;

import ai.ave.platform.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A frame that lays its blurOverlayColor over its own background, beneath its children. This
 * build has no blur engine: setupWith and its settings are taken and the overlay alone stands for
 * the blurred frame behind it.
 */
public class BlurView extends FrameLayout {

    private final int overlayColor;

    public BlurView(@NonNull Context context) {
        this(context, null);
    }

    public BlurView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BlurView, defStyleAttr, 0);
        // Without the attribute a translucent white veils what lies behind.
        overlayColor = ta.getColor(R.styleable.BlurView_blurOverlayColor, 0xAAFFFFFF);
        ta.recycle();
        setWillNotDraw(false);
    }

    /**
     * rootView is the view whose content would be blurred.
     */
    public BlurView setupWith(@NonNull ViewGroup rootView) {
        return this;
    }

    public BlurView setFrameClearDrawable(@Nullable Drawable frameClearDrawable) {
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        return this;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(overlayColor);
    }
}
