package ai.ave.platform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A horizontal bar of a percentage: progress out of max, 100 unless the layout says otherwise.
 */
public class HorizontalPercentProgressBar extends ProgressBar {

    public HorizontalPercentProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public HorizontalPercentProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public HorizontalPercentProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
