/*
 * The constructor assigns the target's list_today and progressBar from finder.a calls with the
 * list_today and progress_bar ids; unbind nulls both fields and then the held target.
 */
package in.torvidex.quizbucks.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import in.torvidex.quizbucks.R;

public class RedeemHistoryUnbinder<T extends RedeemHistory> implements Unbinder {
  protected T target;

  public RedeemHistoryUnbinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.list_today = finder.a(source, R.id.list_today, "field 'list_today'", RecyclerView.class);
    target.progressBar = finder.a(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each instance can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list_today = null;
    target.progressBar = null;

    this.target = null;
  }
}
