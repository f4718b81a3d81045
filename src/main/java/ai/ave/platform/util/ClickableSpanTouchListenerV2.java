/*
 * Makes a TextView's ClickableSpans respond to taps. onTouch turns the touch point into a
 * character offset with getTouchedOffset, finds the span there with getClickableSpanAt, consumes
 * down and up events over a span, and fires onClick only on up. A touch beside the text, past an
 * ellipsis, or on text that is not Spanned passes through.
 */
package ai.ave.platform.util;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class ClickableSpanTouchListenerV2 implements View.OnTouchListener {

    /**
     * Returns the first ClickableSpan covering [offset, offset + 1), or null for a negative
     * offset, which is how getTouchedOffset signals a miss, or for unspanned text.
     */
    public final ClickableSpan getClickableSpanAt(TextView textView, int offset) {
        if (textView == null || offset < 0) {
            return null;
        }

        CharSequence text = textView.getText();
        if (!(text instanceof Spanned)) {
            return null;
        }

        Spanned spannable = (Spanned) text;
        ClickableSpan[] spans = spannable.getSpans(
                offset,
                offset + 1,
                ClickableSpan.class
        );

        if (spans == null || spans.length <= 0) {
            return null;
        }
        return spans[0];
    }

    public final int getTouchedOffset(TextView textView, MotionEvent event) {
        if (textView == null || event == null) {
            return -1;
        }

        int x = (int) event.getX();
        int y = (int) event.getY();
        // Moves from view to layout coordinates: subtract padding, add scroll, e.g. y = 40 with 10
        // top padding and 5 scrolled becomes 35.
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();
        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        // A touch left or right of the line's text, or above or below it, is a miss, so empty
        // space after a short line triggers nothing.
        if (x < layout.getLineLeft(line)
                || x > layout.getLineRight(line)
                || y < layout.getLineTop(line)
                || y > layout.getLineBottom(line)) {
            return -1;
        }

        int offset = layout.getOffsetForHorizontal(line, x);
        // Touches that land on the hidden part of an ellipsized line count as a miss.
        if (offset > textView.getText().length() - layout.getEllipsisCount(line)) {
            return -1;
        }

        // The nearest boundary may sit right of the touch point; in that case the touched
        // character is the one before it.
        return layout.getPrimaryHorizontal(offset) > x ? offset - 1 : offset;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof TextView)) {
            return false;
        }

        TextView textView = (TextView) v;
        if (!(textView.getText() instanceof Spanned)) {
            return false;
        }

        int action = event.getAction();

        // Consuming down over a span keeps the rest of the gesture, including the up that fires
        // onClick, coming to this listener.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }

        int offset = getTouchedOffset(textView, event);
        ClickableSpan clickableSpan = getClickableSpanAt(textView, offset);
        if (clickableSpan == null) {
            return false;
        }

        if (action == MotionEvent.ACTION_UP) {
            clickableSpan.onClick(textView);
        }

        return true;

    }
}
