// Stand-in for the HTTP request base of the RxHttp library (i.f.i.r): a request to one URL whose
// JSON answer b(Class) parses with Gson. The call is a real HttpURLConnection POST, run on
// RxJava's io scheduler when subscribed.
package i.f.i;

import com.google.gson.Gson;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public abstract class r {
    private final String url;

    protected r(String url) {
        this.url = url;
    }

    /**
     * The request body and its content type.
     */
    protected abstract byte[] body();

    protected abstract String contentType();

    /**
     * The answer parsed into the class; see Call.g for where it is delivered.
     */
    public <T> Call<T> b(Class<T> type) {
        return new Call<>(Observable.fromCallable(() -> new Gson().fromJson(post(), type))
                .subscribeOn(Schedulers.io()));
    }

    /**
     * Posts the body and returns the answer text; any status outside 2xx is an error.
     */
    private String post() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", contentType());
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body());
            }
            int code = conn.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) {
                    text.write(buf, 0, n);
                }
            }
            return new String(text.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }

    /**
     * The pending answer; g ties its delivery to the owner given by h_2.c(owner).
     */
    public static class Call<T> {
        private final Observable<T> source;

        Call(Observable<T> source) {
            this.source = source;
        }

        public f_2<T> g(h_2 scope) {
            return new f_2<>(source, scope);
        }
    }
}
