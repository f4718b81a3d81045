// Stand-in for the skeleton-screen library com.ave.skeleton (the app maker's own, not served here): entry point that
// starts a placeholder builder for a view or a list.
package com.ave.skeleton;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class Skeleton {
  private Skeleton() {}

  public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
    return new RecyclerViewSkeletonScreen.Builder(recyclerView);
  }

  public static ViewSkeletonScreen.Builder bind(View view) {
    return new ViewSkeletonScreen.Builder(view);
  }
}
