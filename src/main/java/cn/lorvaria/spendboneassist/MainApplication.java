/*
 * Holds one process-wide image cache that maps each url to a Future of its decoded Bitmap, so a
 * download starts once and later requests for that url share it. A second task waits for the
 * Future off the main thread and posts the bitmap to the ImageView through the main looper. A
 * failed download is dropped from the map.
 */
package cn.lorvaria.spendboneassist;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MainApplication extends Application {
    public static final ImageCache IMAGE_CACHE = new ImageCache();

    /** Downloads each picture once in the background and keeps it in memory by url. */
    public static class ImageCache {
        /**
         * computeIfAbsent on a ConcurrentHashMap runs the submit at most once per url, even when
         * calls race.
         */
        private final Map<String, Future<Bitmap>> bitmaps = new ConcurrentHashMap<String, Future<Bitmap>>();
        private final ExecutorService executor = Executors.newCachedThreadPool();

        public void get(String url, ImageView imageView) {
            Future<Bitmap> bitmap = bitmaps.computeIfAbsent(url, key -> executor.submit(() -> {
                try (InputStream in = new URL(key).openStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            }));
            Handler main = new Handler(Looper.getMainLooper());
            executor.execute(() -> {
                try {
                    // get() blocks until the download ends, which is why it runs on the executor.
                    // A null result from decodeStream leaves the view unchanged.
                    Bitmap loaded = bitmap.get();
                    if (loaded != null) {
                        main.post(() -> imageView.setImageBitmap(loaded));
                    }
                } catch (Exception e) {
                    // The two-argument remove drops only this same Future, never one that a later
                    // call has already put back.
                    bitmaps.remove(url, bitmap); // so that the next call tries again
                }
            });
        }
    }
}
