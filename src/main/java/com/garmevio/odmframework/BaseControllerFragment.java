/*
 * Empty support-library Fragment subclass with no added behaviour.
 */
package com.garmevio.odmframework;

import android.support.v4.app.Fragment;

public class BaseControllerFragment extends Fragment {
}
