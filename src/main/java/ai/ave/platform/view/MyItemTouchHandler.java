package ai.ave.platform.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for an adapter that extends ItemTouchAdapterImpl: a long press starts the
 * drag while the adapter's autoOpenDrag() allows it, each step moves the item in the adapter's
 * data and on screen. Swiping is off.
 */
public class MyItemTouchHandler extends ItemTouchHelper.Callback {

    private final ItemTouchAdapterImpl adapter;

    public MyItemTouchHandler(@NonNull ItemTouchAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return adapter.autoOpenDrag();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
            return false;
        }
        adapter.onItemMove(from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        adapter.onItemRemove(position);
        adapter.notifyItemRemoved(position);
    }

    /**
     * An adapter whose rows can be reordered by MyItemTouchHandler.
     */
    public abstract static class ItemTouchAdapterImpl extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Whether a long press starts a drag.
         */
        public boolean autoOpenDrag() {
            return true;
        }

        /**
         * Moves the item at fromPosition to toPosition in the data; the handler updates the list.
         */
        public abstract void onItemMove(int fromPosition, int toPosition);

        public abstract void onItemRemove(int position);
    }
}
