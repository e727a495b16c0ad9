/*
 * Shows the boost screen from activity_boost and binds its button2 through ButterKnife, so that a
 * click on the button is routed to show_offers.
 */
package in.torvidex.quizbucks.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.torvidex.quizbucks.R;

public class BoostActivity extends android.support.v7.app.AppCompatActivity {

    @BindView(R.id.button2) Button loadOffers;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost);
        // Binding must come after setContentView so that button2 can be found in the inflated
        // layout.
        ButterKnife.bind(this);

    }


    @OnClick(R.id.button2)

 public void show_offers(View view) {

    }
}
