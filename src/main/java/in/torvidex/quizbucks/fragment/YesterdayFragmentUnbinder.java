/*
 * Sets a YesterdayFragment's progressBar and list_yester from finder.a for the progress_bar and
 * list_yesterday ids; unbind nulls both fields and the target, so the fragment no longer holds
 * those views.
 */
package in.torvidex.quizbucks.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import in.torvidex.quizbucks.R;

public class YesterdayFragmentUnbinder<T extends YesterdayFragment> implements Unbinder {
  protected T target;

  public YesterdayFragmentUnbinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.progressBar = finder.a(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.list_yester = finder.a(source, R.id.list_yesterday, "field 'list_yester'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Once target is null, another unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.list_yester = null;

    this.target = null;
  }
}
