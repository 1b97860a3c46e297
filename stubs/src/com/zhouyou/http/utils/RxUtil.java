/* Stand-in for RxEasyHttp (com.zhouyou.http, not served): only what this project calls. */
package com.zhouyou.http.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {
    /** Results on the Android main thread; the work runs where it is subscribed. */
    public static <T> ObservableTransformer<T, T> _main() {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    }

    /** Work on the io scheduler, results on the Android main thread. */
    public static <T> ObservableTransformer<T, T> _io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
