// Stand-in for the support library's Fragment: a framework Fragment that routes its lifecycle to
// the obfuscated hooks the app overrides.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        t();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        f();
    }

    /** Create. */
    public void a(Bundle savedInstanceState) {
    }

    /** Create view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** View created. */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** Pause. */
    public void t() {
    }

    /** Destroy view. */
    public void f() {
    }

    /** Retain instance. */
    public void e(boolean retain) {
        setRetainInstance(retain);
    }

    /** Has options menu. */
    public void f(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** Context. */
    public Context i() {
        return getContext();
    }

    /** Host activity. */
    public Activity j() {
        return getActivity();
    }

    /** Root view. */
    public View r() {
        return getView();
    }
}
