/*
 * Home screen fragment whose two buttons swap the main container to the paint fragment or the
 * settings fragment.
 */
package com.lanlezo.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanlezo.activities.BaseActivity;
import com.rominago.legendarycoloring.R;

public class CategoryFragment extends Fragment {

    public CategoryFragment() {
        super(R.layout.fragment_category);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException here.
        BaseActivity activity = (BaseActivity) requireActivity();
        view.findViewById(R.id.btn_paint).setOnClickListener(
                v -> activity.replaceFragment(new ImagePaintFragment(), R.id.fl_main_container, true));
        view.findViewById(R.id.btn_settings).setOnClickListener(
                v -> activity.replaceFragment(new SettingsFragment(), R.id.fl_main_container, true));
    }
}
