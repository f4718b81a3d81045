// Stand-in for the skeleton-screen library com.ave.skeleton (the app maker's own, not served here): show() puts a
// placeholder layout in the view's place in its parent; hide() puts the view back.
package com.ave.skeleton;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.ave.skeleton.interfaces.SkeletonScreen;

public class ViewSkeletonScreen implements SkeletonScreen {
  private final View view;
  private final int layoutRes;
  private final boolean shimmer;
  private final int color;
  private final int angle;
  private final float width;
  private final int duration;
  private ViewGroup parent;
  private View placeholder;

  private ViewSkeletonScreen(Builder builder) {
    view = builder.view;
    layoutRes = builder.layoutRes;
    shimmer = builder.shimmer;
    color = builder.color;
    angle = builder.angle;
    width = builder.width;
    duration = builder.duration;
  }

  @Override
  public void show() {
    if (placeholder != null || !(view.getParent() instanceof ViewGroup)) {
      return;
    }
    parent = (ViewGroup) view.getParent();
    int index = parent.indexOfChild(view);
    ViewGroup.LayoutParams lp = view.getLayoutParams();
    View skeleton = LayoutInflater.from(view.getContext()).inflate(layoutRes, parent, false);
    placeholder = shimmer ? ShimmerLayout.wrap(skeleton, color, angle, width, duration) : skeleton;
    // Same id and params, so siblings laid out against the view keep their places.
    placeholder.setId(view.getId());
    parent.removeView(view);
    parent.addView(placeholder, index, lp);
  }

  @Override
  public void hide() {
    if (placeholder == null) {
      return;
    }
    int index = parent.indexOfChild(placeholder);
    ViewGroup.LayoutParams lp = placeholder.getLayoutParams();
    parent.removeView(placeholder);
    parent.addView(view, index, lp);
    placeholder = null;
    parent = null;
  }

  public static class Builder {
    private final View view;
    private int layoutRes;
    private boolean shimmer = true;
    private int color = Color.argb(0x4D, 0xFF, 0xFF, 0xFF);
    private int angle = 20;
    private float width = 0.5f;
    private int duration = 1000;

    Builder(View view) {
      this.view = view;
    }

    /** The placeholder layout. */
    public Builder load(int layoutRes) {
      this.layoutRes = layoutRes;
      return this;
    }

    public Builder shimmer(boolean shimmer) {
      this.shimmer = shimmer;
      return this;
    }

    /** Colour resource of the shimmer band. */
    public Builder color(int colorRes) {
      this.color = ContextCompat.getColor(view.getContext(), colorRes);
      return this;
    }

    /** Slant of the shimmer band in degrees. */
    public Builder angle(int angle) {
      this.angle = angle;
      return this;
    }

    /** Width of the shimmer band as a share of the placeholder's width. */
    public Builder width(float width) {
      this.width = width;
      return this;
    }

    /** Time of one sweep in milliseconds. */
    public Builder duration(int duration) {
      this.duration = duration;
      return this;
    }

    public ViewSkeletonScreen build() {
      return new ViewSkeletonScreen(this);
    }
  }
}
