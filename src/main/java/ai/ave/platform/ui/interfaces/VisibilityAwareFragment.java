/*
 * Callbacks that let an implementer react when its page becomes visible or hidden.
 */
package ai.ave.platform.ui.interfaces;

public interface VisibilityAwareFragment {
    void onPageVisible();

    void onPageInvisible();
}
