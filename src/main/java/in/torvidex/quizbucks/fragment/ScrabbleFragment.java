/*
 * A long press on an item starts a drag. onViewCreated configures the drag manager, wraps a
 * ScrabbleAdapter built on the model from getGameModel, and attaches the manager to the list last.
 * onPause cancels any drag still running. onDestroyView releases the manager, detaches animator
 * and adapter from the list, releases the wrapper chain and nulls each field.
 */
package in.torvidex.quizbucks.fragment;

import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import in.torvidex.quizbucks.R;
import in.torvidex.quizbucks.activity.ScrabblePlay;
import in.torvidex.quizbucks.adapter.ScrabbleAdapter;
import in.torvidex.quizbucks.model.SortableItemList;

    /**
     * Shows the host's sortable items in a horizontal list whose adapter is wrapped by the
     * drag-and-drop manager.
     */
    public class ScrabbleFragment extends Fragment {

        private RecyclerView recyclerView;
        private RecyclerView.LayoutManager layoutManager;
        private RecyclerView.Adapter wrappedAdapter;
        private RecyclerViewDragDropManager dragDropManager;

        private ScrabbleAdapter scrabbleAdapter;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_scrabble, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // getView() here is the view just inflated by onCreateView, the same object as the
            // view parameter.
            recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

            dragDropManager = new RecyclerViewDragDropManager();
            // Only a long press starts a drag; sliding an item without holding it does not.
            dragDropManager.setInitiateOnLongPress(true);
            dragDropManager.setInitiateOnMove(false);
            // The hold lasts 750 ms before a drag begins, and the lift animation then takes 250
            // ms.
            dragDropManager.setLongPressTimeout(750);
            dragDropManager.setDragStartItemAnimationDuration(250);
            // Alpha works out to 0.8, so the dragged item is 80% opaque, drawn 1.3 times larger
            // and tilted 15 degrees.
            dragDropManager.setDraggingItemAlpha((float) (1.0 - 0.2));
            dragDropManager.setDraggingItemScale(1.3f);
            dragDropManager.setDraggingItemRotation(15.0f);

            // The adapter is built on the host's model each time the view is created.
            scrabbleAdapter = new ScrabbleAdapter(getGameModel());
            // The list gets the wrapper rather than scrabbleAdapter, so drag handling sits between
            // the RecyclerView and the adapter.
            wrappedAdapter = dragDropManager.createWrappedAdapter(scrabbleAdapter);

            DraggableItemAnimator animator = new DraggableItemAnimator();

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(wrappedAdapter);
            recyclerView.setItemAnimator(animator);

            // Shadow decoration is only added below Lollipop
            if (!isLollipopOrLater()) {
                // The cast requires the drawable to be a NinePatchDrawable, or ClassCastException
                // is thrown.
                recyclerView.addItemDecoration(new ItemShadowDecorator(
                        (NinePatchDrawable) android.support.v4.content.ContextCompat.getDrawable(getContext(), R.drawable.material_shadow_z1)));
            }

            // Attached only after the layout manager, wrapped adapter and animator are set on the
            // list.
            dragDropManager.attachRecyclerView(recyclerView);
        }

        @Override
        public void onPause() {
            // Stops a drag still in progress when the fragment leaves the foreground.
            dragDropManager.cancelDrag();
            super.onPause();
        }

        @Override
        public void onDestroyView() {
            // Each step checks for null, so teardown also works when a field was never set.
            if (dragDropManager != null) {
                dragDropManager.release();
                dragDropManager = null;
            }

            if (recyclerView != null) {
                // The list stops using the wrapper before releaseAll tears the wrapper chain down
                // below.
                recyclerView.setItemAnimator(null);
                recyclerView.setAdapter(null);
                recyclerView = null;
            }

            if (wrappedAdapter != null) {
                // releaseAll releases the wrapper together with every adapter it wraps.
                WrapperAdapterUtils.releaseAll(wrappedAdapter);
                wrappedAdapter = null;
            }

            scrabbleAdapter = null;
            // Dropping these references keeps the fragment from holding the destroyed view's list
            // and adapters.
            layoutManager = null;

            super.onDestroyView();
        }

        private boolean isLollipopOrLater() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        }

        /**
         * Called from onViewCreated; each call reads the provider from the current activity.
         */
        public SortableItemList getGameModel() {
            // Whatever getActivity() returns must be a ScrabblePlay, or this cast throws ClassCastException.
            return ((ScrabblePlay) getActivity()).getDataProvider();
        }

}
