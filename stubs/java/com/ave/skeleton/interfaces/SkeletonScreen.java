// Stand-in for the skeleton-screen library com.ave.skeleton (the app maker's own, not served here): a placeholder
// shown in place of content while it loads.
package com.ave.skeleton.interfaces;

public interface SkeletonScreen {
  void show();

  void hide();
}
