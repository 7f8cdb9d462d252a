package com.baijiayun.bjyutils.reactivex;

import io.reactivex.disposables.Disposable;

/**
 * Stand-in for the vendor's Rx helpers.
 */
public class RxUtils {
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
