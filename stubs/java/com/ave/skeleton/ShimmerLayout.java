// Stand-in for the skeleton-screen library com.ave.skeleton (the app maker's own, not served here): a frame that
// sweeps a slanted band of colour across the placeholder it holds, over and over.
package com.ave.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

final class ShimmerLayout extends FrameLayout {
  private final int color;
  private final int angle;
  private final float bandWidth;
  private final int duration;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Matrix matrix = new Matrix();
  private ValueAnimator animator;
  private float progress;

  private ShimmerLayout(Context context, int color, int angle, float bandWidth, int duration) {
    super(context);
    this.color = color;
    this.angle = angle;
    this.bandWidth = bandWidth;
    this.duration = duration;
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    setWillNotDraw(false);
  }

  /** Wraps {@code content} in a shimmer frame that takes over its layout params. */
  static View wrap(View content, int color, int angle, float bandWidth, int duration) {
    ShimmerLayout layout = new ShimmerLayout(content.getContext(), color, angle, bandWidth, duration);
    ViewGroup.LayoutParams lp = content.getLayoutParams();
    if (lp != null) {
      layout.setLayoutParams(lp);
      layout.addView(content, new LayoutParams(lp.width, lp.height));
    } else {
      layout.addView(content);
    }
    return layout;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setDuration(duration);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.setInterpolator(new LinearInterpolator());
    animator.addUpdateListener(a -> {
      progress = (Float) a.getAnimatedValue();
      invalidate();
    });
    animator.start();
  }

  @Override
  protected void onDetachedFromWindow() {
    if (animator != null) {
      animator.cancel();
      animator = null;
    }
    super.onDetachedFromWindow();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    int width = getWidth();
    int height = getHeight();
    if (width == 0 || height == 0) {
      super.dispatchDraw(canvas);
      return;
    }
    int save = canvas.saveLayer(0, 0, width, height, null);
    super.dispatchDraw(canvas);
    float band = width * bandWidth;
    int clear = color & 0x00FFFFFF;
    LinearGradient gradient = new LinearGradient(0, 0, band, 0,
        new int[] {clear, color, clear}, null, Shader.TileMode.CLAMP);
    matrix.setRotate(angle, band / 2, height / 2f);
    matrix.postTranslate(-band + (width + band) * progress, 0);
    gradient.setLocalMatrix(matrix);
    paint.setShader(gradient);
    // SRC_ATOP: the band shows only where the placeholder drew something.
    canvas.drawRect(0, 0, width, height, paint);
    canvas.restoreToCount(save);
  }
}
