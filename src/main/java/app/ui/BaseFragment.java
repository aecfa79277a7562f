/*
 * Makes every subclass build its view through the two-argument onCreateView, because the
 * framework's three-argument version is final and only forwards to it. A subclass that does not
 * override it shows no view.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The app's screens build their views in the two-argument onCreateView.
 */
public class BaseFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
