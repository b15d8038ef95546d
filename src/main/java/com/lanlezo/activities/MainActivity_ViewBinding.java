/*
 * ButterKnife binding that finds ll_ads in the given view and assigns it to MainActivity; unbind
 * clears both references.
 */
package com.lanlezo.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rominago.legendarycoloring.R;

public class MainActivity_ViewBinding implements Unbinder {

    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View view) {
        this.target = target;

        // Throws if the layout has no LinearLayout with id ll_ads, naming the field in the
        // message.
        target.ll_ads = Utils.findRequiredViewAsType(view, R.id.ll_ads, "field 'll_ads'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        target.ll_ads = null;
        target = null;
    }
}
