package ai.ave.platform.ui;

import ai.ave.platform.view.AveSwipeRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The wallet detail page's pull-to-refresh: an AveSwipeRefreshLayout, which leaves horizontal
 * drags to the children.
 */
public class CustomSwipeRefreshLayout extends AveSwipeRefreshLayout {

    public CustomSwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
