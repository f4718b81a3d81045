/*
 * Adds spacing between the items of a RecyclerView laid out by a GridLayoutManager. Each item gets
 * half the space on the sides that face a neighbouring column, so two adjacent halves make one
 * full gap. Items after the first row also get the full space above them, which separates the
 * rows. No item gets an offset below it.
 */
package ai.ave.platform.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleGridDivider extends RecyclerView.ItemDecoration {

    private int space;
    private int color;
    private Paint mPaint;

    public RecycleGridDivider(){
        // Defaults to a 1px space and a colour value of 0.
        this(1);
    }

    public RecycleGridDivider(int space){
        this(space, 0);
    }

    public RecycleGridDivider(int space, int color){
        this.space = space;
        this.color = color;
        initPaint();
    }

    private void initPaint(){
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(space);
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast requires the RecyclerView to use a GridLayoutManager, or a ClassCastException
        // is thrown.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();

        parent.getChildCount();
        int spanCont = gridLayoutManager.getSpanCount();
        // Integer division: a space of 5 gives 2 per side, so the gap between columns is 4.
        int spacing = space/2;
        int itemPosition = parent.getChildAdapterPosition(view);
        // The row is judged from the adapter position and the span count alone, treating every
        // item as one span wide.
        if (itemPosition<spanCont){
            // The first row is only the left and right, not at the top
            int column = itemPosition%spanCont;
            // With a span count of 1 the column is always 0, so every item takes this branch and
            // gets only a right offset.
            if (column==0){
                //The first column does not require left.
                outRect.set(0, 0, spacing, 0);
            } else if (column==(spanCont-1)){
                // The last column does not require right.
                outRect.set(spacing, 0, 0, 0);
            }else {
                // Middle columns get half the space on both sides.
                outRect.set(spacing, 0, spacing, 0);
            }
        } else{
            // Rows after the first add the full space on top; the bottom stays 0, so the last row
            // has nothing below it.
            int column = itemPosition%spanCont;
            if (column==0){
                //The first column does not require left.
                outRect.set(0, space, spacing, 0);
            } else if (column==(spanCont-1)){
                // The last column does not require right.
                outRect.set(spacing, space, 0, 0);
            }else {
                outRect.set(spacing, space, spacing, 0);
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }


}
