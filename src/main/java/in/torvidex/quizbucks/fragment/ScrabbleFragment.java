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

import com.c.a.a.a.d.l;

import in.torvidex.quizbucks.R;
import in.torvidex.quizbucks.activity.ScrabblePlay;
import in.torvidex.quizbucks.adapter.ScrabbleAdapter;
import in.torvidex.quizbucks.model.SortableItemList;

    /**
     * Shows the host's sortable items in a horizontal list whose adapter is wrapped by the
     * animation manager l.
     */
    public class ScrabbleFragment extends Fragment {

        private RecyclerView recyclerView;
        private RecyclerView.LayoutManager layoutManager;
        private RecyclerView.Adapter animatedAdapter;
        private l animationManager;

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

            recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
            // Horizontal and not reversed.
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

            animationManager = new l();
            animationManager.a(true);
            animationManager.b(false);
            animationManager.a(750);
            animationManager.b(250);
            // Passes 0.8f, computed as 1.0 - 0.2.
            animationManager.c((float) (1.0 - 0.2));
            animationManager.a(1.3f);
            animationManager.b(15.0f);

            scrabbleAdapter = new ScrabbleAdapter(getGameModel());
            // The RecyclerView receives this wrapped adapter, not scrabbleAdapter directly.
            animatedAdapter = animationManager.a(scrabbleAdapter);

            com.c.a.a.a.b.b_2 animator = new com.c.a.a.a.b.b_2();

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(animatedAdapter);
            recyclerView.setItemAnimator(animator);

            // Shadow decoration is only added below Lollipop
            if (!isLollipopOrLater()) {
                recyclerView.addItemDecoration(new com.c.a.a.a.c.a_2(
                        (NinePatchDrawable) android.support.v4.content.ContextCompat.getDrawable(getContext(), R.drawable.material_shadow_z1)));
            }

            // Attached last, after the layout manager, adapter and item animator are set.
            animationManager.a(recyclerView);
        }

        @Override
        public void onPause() {
            animationManager.e();
            super.onPause();
        }

        @Override
        public void onDestroyView() {
            // Each release is null-checked and then nulled, so a repeated call skips it. The
            // manager goes first, then the view drops its animator and adapter, and only then is
            // the wrapped adapter released.
            if (animationManager != null) {
                animationManager.b();
                animationManager = null;
            }

            if (recyclerView != null) {
                recyclerView.setItemAnimator(null);
                recyclerView.setAdapter(null);
                recyclerView = null;
            }

            if (animatedAdapter != null) {
                com.c.a.a.a.e.d.a(animatedAdapter);
                animatedAdapter = null;
            }

            scrabbleAdapter = null;
            layoutManager = null;

            super.onDestroyView();
        }

        private boolean isLollipopOrLater() {
            // Lollipop is API 21, so this is true on 21 and above.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        }

        public SortableItemList getGameModel() {
            // Whatever getActivity() returns must be a ScrabblePlay, or this cast throws ClassCastException.
            return ((ScrabblePlay) getActivity()).getDataProvider();
        }

}
