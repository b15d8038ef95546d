/*
 * Settings screen whose remove-ads button asks MainActivity to remove ads, and which hides that
 * button once the ads are gone.
 */
package com.lanlezo.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanlezo.activities.MainActivity;
import com.rominago.legendarycoloring.R;

public class SettingsFragment extends Fragment {

    private View removeAdsButton;

    public SettingsFragment() {
        super(R.layout.fragment_settings);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) requireActivity();
        removeAdsButton = view.findViewById(R.id.btn_remove_ads);
        removeAdsButton.setOnClickListener(v -> activity.removeAds());
        // Hides the button at once when an earlier purchase stored IS_AD_REMOVED as true.
        if (activity.preferences.getBoolean("IS_AD_REMOVED")) {
            onAdsRemoved();
        }
    }

    /**
     * Public; it relies on onViewCreated having set removeAdsButton, and throws
     * NullPointerException if called before that.
     */
    public void onAdsRemoved() {
        removeAdsButton.setVisibility(View.GONE);
    }
}
