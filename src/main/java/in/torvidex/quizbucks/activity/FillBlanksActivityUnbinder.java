/*
 * Fills six view fields of a FillBlancksActivity target from finder results, one per resource id,
 * with each typed by the class argument. There are no click listeners; the constructor only
 * assigns fields.
 */
package in.torvidex.quizbucks.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import in.torvidex.quizbucks.R;

public class FillBlanksActivityUnbinder<T extends FillBlancksActivity> implements Unbinder {
    protected T target;

    public FillBlanksActivityUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.score_number = finder.a(source, R.id.score_number, "field 'score_number'", TextView.class);
        // Layout ids and field names differ here (correct_num feeds currect_number), so renaming
        // either side means editing this line.
        target.currect_number = finder.a(source, R.id.correct_num, "field 'currect_number'", TextView.class);
        target.not_answered = finder.a(source, R.id.not_answered, "field 'not_answered'", TextView.class);
        target.user_image = finder.a(source, R.id.user_image, "field 'user_image'", ImageView.class);
        target.score_card = finder.a(source, R.id.score_card, "field 'score_card'", RelativeLayout.class);
        // The class argument types the field as the third-party RoundCornerProgressBar rather than
        // a platform progress bar.
        target.progressBar = finder.a(source, R.id.progress_bar, "field 'progressBar'", RoundCornerProgressBar.class);

    }

}
