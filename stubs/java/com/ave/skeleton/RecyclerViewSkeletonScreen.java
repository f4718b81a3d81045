// Stand-in for the skeleton-screen library com.ave.skeleton (the app maker's own, not served here): show() gives the
// list an adapter of placeholder rows; hide() gives it back its own adapter.
package com.ave.skeleton;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ave.skeleton.interfaces.SkeletonScreen;

public class RecyclerViewSkeletonScreen implements SkeletonScreen {
  private final RecyclerView recyclerView;
  private final RecyclerView.Adapter actualAdapter;
  private final RecyclerView.Adapter<RecyclerView.ViewHolder> skeletonAdapter;
  private final boolean frozen;
  /** true while the placeholder rows are shown (callers read it under this name). */
  public boolean e;

  private RecyclerViewSkeletonScreen(Builder builder) {
    recyclerView = builder.recyclerView;
    actualAdapter = builder.actualAdapter;
    frozen = builder.frozen;
    skeletonAdapter = new PlaceholderAdapter(builder);
  }

  @Override
  public void show() {
    recyclerView.setAdapter(skeletonAdapter);
    e = true;
    if (frozen) {
      // After the placeholder rows are laid out; a suppressed list would defer that layout.
      recyclerView.post(() -> {
        if (e) {
          recyclerView.suppressLayout(true);
        }
      });
    }
  }

  @Override
  public void hide() {
    if (frozen) {
      recyclerView.suppressLayout(false);
    }
    recyclerView.setAdapter(actualAdapter);
    e = false;
  }

  private static final class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int count;
    private final int layoutRes;
    private final boolean shimmer;
    private final int color;
    private final int angle;
    private final float width;
    private final int duration;

    PlaceholderAdapter(Builder builder) {
      count = builder.count;
      layoutRes = builder.layoutRes;
      shimmer = builder.shimmer;
      color = builder.color;
      angle = builder.angle;
      width = builder.width;
      duration = builder.duration;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View item = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
      return new RecyclerView.ViewHolder(shimmer ? ShimmerLayout.wrap(item, color, angle, width, duration) : item) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {}

    @Override
    public int getItemCount() {
      return count;
    }
  }

  public static class Builder {
    private final RecyclerView recyclerView;
    private RecyclerView.Adapter actualAdapter;
    private int count = 10;
    private int layoutRes;
    private boolean shimmer = true;
    private int color = Color.argb(0x4D, 0xFF, 0xFF, 0xFF);
    private int angle = 20;
    private float width = 0.5f;
    private int duration = 1000;
    private boolean frozen;

    Builder(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
    }

    /** The list's own adapter, given back by hide(). */
    public Builder adapter(RecyclerView.Adapter adapter) {
      this.actualAdapter = adapter;
      return this;
    }

    /** Number of placeholder rows. */
    public Builder count(int count) {
      this.count = count;
      return this;
    }

    /** The placeholder row layout. */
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
      this.color = ContextCompat.getColor(recyclerView.getContext(), colorRes);
      return this;
    }

    /** Slant of the shimmer band in degrees. */
    public Builder angle(int angle) {
      this.angle = angle;
      return this;
    }

    /** Width of the shimmer band as a share of the row's width. */
    public Builder width(float width) {
      this.width = width;
      return this;
    }

    /** Time of one sweep in milliseconds. */
    public Builder duration(int duration) {
      this.duration = duration;
      return this;
    }

    /** true: the list does not lay out or scroll while the placeholders show. */
    public Builder frozen(boolean frozen) {
      this.frozen = frozen;
      return this;
    }

    public RecyclerViewSkeletonScreen build() {
      return new RecyclerViewSkeletonScreen(this);
    }
  }
}
