package cn.velrerel.ido.ui.fragment;

import android.app.Fragment;

/**
 * This extends the framework Fragment, not the support Fragment used by BaseFragment.
 */
public class WomenView extends Fragment {
    /**
     * The framework needs a public no-argument constructor to re-create this fragment.
     */
    public WomenView() {
        // Required empty public constructor
    }

}
