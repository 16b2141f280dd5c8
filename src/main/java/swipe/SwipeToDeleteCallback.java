package swipe;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item-touch callback that only reports swipes: rows cannot be moved, and a swiped row is handed to
 * the listener with its adapter position, which decides what happens to it.
 */
public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    public interface SwipeListener {
        void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }

    private final SwipeListener listener;

    public SwipeToDeleteCallback(int dragDirs, int swipeDirs, SwipeListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        if (listener != null)
            listener.onItemSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }
}
