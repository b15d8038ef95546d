package com.lanlezo.encryption;

import com.lanlezo.LanleZo;
import com.rominago.legendarycoloring.R;

public class KeyHandler {

    /**
     * The billing licence key from the app's configuration; it ships empty.
     */
    public String encryptionLicenseKey() {
        return LanleZo.getInstance().getString(R.string.license_key);
    }
}
