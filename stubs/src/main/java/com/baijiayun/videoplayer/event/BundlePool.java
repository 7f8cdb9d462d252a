package com.baijiayun.videoplayer.event;

import android.os.Bundle;

/**
 * Stand-in for the player SDK's event bundle helper: each call hands out a new bundle, the value
 * under the SDK's usual key.
 */
public class BundlePool {
    public static Bundle obtain() {
        return new Bundle();
    }

    public static Bundle obtain(int value) {
        Bundle bundle = new Bundle();
        bundle.putInt("int_data", value);
        return bundle;
    }

    public static Bundle obtain(boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("bool_data", value);
        return bundle;
    }

    public static Bundle obtain(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("string_data", value);
        return bundle;
    }

    public static Bundle obtain(String value, String value2) {
        Bundle bundle = obtain(value);
        bundle.putString("string_data2", value2);
        return bundle;
    }
}
