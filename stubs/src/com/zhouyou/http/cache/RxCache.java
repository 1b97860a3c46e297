/* Stand-in for RxEasyHttp (com.zhouyou.http, not served): only what this project calls. */
package com.zhouyou.http.cache;

import com.zhouyou.http.cache.converter.GsonDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.cache.model.CacheResult;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okio.ByteString;

/**
 * The on-disk cache of one request: one file per cache key (named by the key's MD5) in the cache
 * directory, written through the GsonDiskConverter; an entry older than cacheTime seconds counts as
 * absent (cacheTime -1: never expires). Without a cache key nothing is read or stored.
 */
public class RxCache {
    private static final Object LOCK = new Object();

    private final File directory;
    private final GsonDiskConverter converter;
    private final String cacheKey;
    private final long cacheTime;

    public RxCache(File directory, GsonDiskConverter converter, String cacheKey, long cacheTime) {
        this.directory = directory;
        this.converter = converter;
        this.cacheKey = cacheKey;
        this.cacheTime = cacheTime;
    }

    /**
     * Applies the cache mode to a stream of results and wraps each in a CacheResult. An ApiResult
     * item is first checked and unwrapped: one the server refused (!isOk) fails with an ApiException
     * of its code and message, else its data goes on. type is the data type, used to read the cache.
     * Results come out on the Android main thread.
     */
    @SuppressWarnings("unchecked")
    public <T> ObservableTransformer<T, CacheResult<T>> transformer(final CacheMode cacheMode, final Type type) {
        return upstream -> {
            Observable<T> remote = upstream.map(item -> (T) unwrap(item));
            if (cacheKey == null || cacheMode == CacheMode.NO_CACHE) {
                return remote.map(data -> new CacheResult<>(false, data));
            }
            Observable<CacheResult<T>> stored = remote.observeOn(Schedulers.io()).map(data -> {
                save(data);
                return new CacheResult<>(false, data);
            });
            Observable<CacheResult<T>> result;
            switch (cacheMode) {
                case FIRSTREMOTE:
                    // Only a network failure falls back to the cache; an HTTP or server error is passed on.
                    Function<Throwable, ObservableSource<CacheResult<T>>> fallback = e -> e instanceof IOException
                            ? this.<T>load(type).switchIfEmpty(Observable.error(e))
                            : Observable.error(e);
                    result = stored.onErrorResumeNext(fallback);
                    break;
                case FIRSTCACHE:
                    result = this.<T>load(type).switchIfEmpty(stored);
                    break;
                default:
                    result = stored;
                    break;
            }
            return result.observeOn(AndroidSchedulers.mainThread());
        };
    }

    private static Object unwrap(Object item) throws ApiException {
        if (item instanceof ApiResult) {
            ApiResult<?> result = (ApiResult<?>) item;
            if (!result.isOk()) {
                throw new ApiException(new Throwable(result.getMsg()), result.getCode());
            }
            return result.getData();
        }
        return item;
    }

    private <T> Observable<CacheResult<T>> load(final Type type) {
        return Observable.defer(() -> {
            T data = read(type);
            return data == null ? Observable.<CacheResult<T>>empty() : Observable.just(new CacheResult<>(true, data));
        }).subscribeOn(Schedulers.io());
    }

    private File file() {
        return new File(directory, ByteString.encodeUtf8(cacheKey).md5().hex());
    }

    private <T> T read(Type type) throws IOException {
        synchronized (LOCK) {
            File file = file();
            if (!file.isFile()) {
                return null;
            }
            if (cacheTime >= 0 && System.currentTimeMillis() - file.lastModified() > cacheTime * 1000) {
                return null;
            }
            try (InputStream in = new FileInputStream(file)) {
                return converter.load(in, type);
            }
        }
    }

    /** A failed write leaves the previous entry and does not fail the request. */
    private void save(Object data) {
        synchronized (LOCK) {
            File file = file();
            File tmp = new File(directory, file.getName() + ".tmp");
            boolean written = false;
            directory.mkdirs();
            try (OutputStream out = new FileOutputStream(tmp)) {
                written = converter.writer(out, data);
            } catch (IOException ignored) {
            }
            if (!written || !tmp.renameTo(file)) {
                tmp.delete();
            }
        }
    }
}
