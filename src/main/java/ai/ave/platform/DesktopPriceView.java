package ai.ave.platform;

import ai.ave.platform.databinding.LayoutDesktopBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * The floating price window (layout_desktop: the mode toggle iv_toggle over the coin list
 * lv_coin). Added to the WindowManager with WindowManager.LayoutParams, it can be dragged around
 * the screen; taps still reach the toggle and the coins.
 */
public class DesktopPriceView extends FrameLayout {

    private final int touchSlop;
    private float downRawX, downRawY;
    private int downX, downY;
    private boolean dragging;

    public DesktopPriceView(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutDesktopBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(ev.getRawX() - downRawX, ev.getRawY() - downRawY) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startDrag(MotionEvent event) {
        dragging = false;
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        downX = params.x;
        downY = params.y;
    }

    /**
     * Moves the window by how far the finger went since it came down.
     */
    private void moveTo(MotionEvent event) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        params.x = downX + (int) (event.getRawX() - downRawX);
        params.y = downY + (int) (event.getRawY() - downRawY);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.updateViewLayout(this, params);
    }
}
