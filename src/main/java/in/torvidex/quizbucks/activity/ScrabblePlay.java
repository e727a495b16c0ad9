/*
 * Hosts the scrabble game in landscape. A headless BaseGameFragment holds the data model, and a
 * ScrabbleFragment fills the container and gets that model through getDataProvider.
 */
package in.torvidex.quizbucks.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import in.torvidex.quizbucks.R;
import in.torvidex.quizbucks.fragment.BaseGameFragment;
import in.torvidex.quizbucks.fragment.ScrabbleFragment;
import in.torvidex.quizbucks.model.SortableItemList;

public class ScrabblePlay extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrabble_play);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Fragments are added only on first creation; after recreation the FragmentManager
        // restores them, and adding them again would make duplicates.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(new BaseGameFragment(), "data provider").commit();
            getSupportFragmentManager().beginTransaction().add(R.id.container, new ScrabbleFragment(), "list view").commit();
        }


    }
    public SortableItemList getDataProvider() {
        // The lookup uses the tag set in onCreate, so callers need that fragment attached first.
        BaseGameFragment f = (BaseGameFragment) getSupportFragmentManager().findFragmentByTag("data provider");
        return f.getModel();
    }

}
