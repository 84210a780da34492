// Stand-in for RxHttp's form request (i.f.i.p): n(path) makes a form POST to the base URL + path,
// d(key, value) adds a field (null values are left out). The base URL is a setting: App sets it, and a
// run or a test can point it at a local server.
package i.f.i;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class p extends r {
    private static String baseUrl = "";
    private final StringBuilder form = new StringBuilder();

    private p(String url) {
        super(url);
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static p n(String path) {
        return new p(baseUrl + path);
    }

    public p d(String key, Object value) {
        if (value != null) {
            try {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return this;
    }

    @Override
    protected byte[] body() {
        return form.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected String contentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }
}
