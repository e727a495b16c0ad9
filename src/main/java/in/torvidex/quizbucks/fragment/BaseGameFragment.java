/*
 * Creates a LetterList once in onCreate and hands it out as a SortableItemList through getModel.
 */
package in.torvidex.quizbucks.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import in.torvidex.quizbucks.model.LetterList;
import in.torvidex.quizbucks.model.SortableItemList;

public class BaseGameFragment extends Fragment {

    /**
     * Null until onCreate runs, so getModel() returns null before that.
     */
    private SortableItemList model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance skips onCreate on configuration changes, so the same model outlives
        // activity recreation.
        setRetainInstance(true);

        model = new LetterList();
    }

    public SortableItemList getModel() {
        return model;
    }
}
