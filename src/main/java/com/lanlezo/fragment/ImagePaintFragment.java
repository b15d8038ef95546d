/*
 * Paint screen fragment; handleBackPressed pops the top entry of the parent manager's back stack
 * synchronously, and does nothing when that stack is empty.
 */
package com.lanlezo.fragment;

import androidx.fragment.app.Fragment;

import com.rominago.legendarycoloring.R;

public class ImagePaintFragment extends Fragment {

    public ImagePaintFragment() {
        super(R.layout.fragment_image_paint);
    }

    public void handleBackPressed() {
        getParentFragmentManager().popBackStackImmediate();
    }
}
