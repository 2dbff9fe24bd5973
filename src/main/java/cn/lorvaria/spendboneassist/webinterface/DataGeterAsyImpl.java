/*
 * Fetches article data from SERVER over HTTP on a shared thread pool and reports back on the main
 * thread. Each public method picks a path (detail, list or comment). fetch appends the args as
 * query parameters, get reads the whole body as text, and parse turns it into the type the caller
 * expects. Any IO or JSON failure goes to errorBackcall as the exception's text instead.
 */
package cn.lorvaria.spendboneassist.webinterface;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import cn.lorvaria.spendboneassist.data.NewsRaiders;

public class DataGeterAsyImpl implements DataGeterAsy {
    /** The article server's address, ending in "/". */
    public static String SERVER = "http://127.0.0.1:8080/";

    /**
     * A cached pool, so concurrent requests each get a thread rather than waiting in a queue.
     */
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    public void getData(String[][] args, GetDataBackcall backcall, Context ctx) {
        fetch("detail", args, backcall);
    }

    public void getListData(String[][] args, GetDataBackcall backcall, Context ctx) {
        fetch("list", args, backcall);
    }

    public void getCommentData(String[][] args, GetDataBackcall backcall, Context ctx) {
        fetch("comment", args, backcall);
    }

    private void fetch(String path, String[][] args, GetDataBackcall backcall) {
        Uri.Builder url = Uri.parse(SERVER + path).buildUpon();
        for (String[] arg : args) {
            url.appendQueryParameter(arg[0], arg[1]);
        }
        // Bound to the main looper, so both callbacks run on the UI thread whichever pool thread
        // finished.
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                // Reading and parsing both happen on the pool thread; only the finished object is
                // posted.
                Object data = parse(path, get(url.toString()));
                main.post(() -> backcall.backcall(data));
            } catch (IOException | JSONException e) {
                main.post(() -> backcall.errorBackcall(e.toString()));
            }
        });
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Any status other than 200 becomes an IOException whose message carries the code and the
        // url, such as "HTTP 404 …/detail?aid=999".
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
        }
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
            // "\\A" matches only at the start of input, so the single token is the whole body. An
            // empty body gives "".
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }

    /** list: List<NewsRaiders>, detail: JSONObject, comment: JSONArray. */
    private static Object parse(String path, String text) throws JSONException {
        if (path.equals("detail")) {
            return new JSONObject(text);
        }
        // Both list and comment replies must be a JSON array; anything else throws JSONException
        // and ends in errorBackcall.
        JSONArray array = new JSONArray(text);
        if (path.equals("comment")) {
            return array;
        }
        List<NewsRaiders> list = new ArrayList<NewsRaiders>();
        for (int i = 0; i < array.length(); i++) {
            // getJSONObject throws for an element that is not an object, which fails the whole
            // list.
            list.add(new NewsRaiders(array.getJSONObject(i)));
        }
        return list;
    }
}
