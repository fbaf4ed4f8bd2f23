/*
 * Stand-in for the rxhttp library (not served by any registry here): the request builder the app
 * calls, run on OkHttp, its results delivered as RxJava 3 Observables.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.utils.Converter;

public class RxHttp {
    /**
     * One fixed client with OkHttp defaults; rxhttp instead uses a client set through
     * RxHttpPlugins.init, when one is set.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private enum Kind { GET, FORM, JSON, BODY }

    private final Kind kind;
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private RequestBody body;

    private RxHttp(Kind kind, String url, Object... formatArgs) {
        this.kind = kind;
        this.url = formatArgs.length == 0 ? url : String.format(url, formatArgs);
    }

    public static RxHttp get(String url, Object... formatArgs) {
        return new RxHttp(Kind.GET, url, formatArgs);
    }

    public static RxHttp postForm(String url, Object... formatArgs) {
        return new RxHttp(Kind.FORM, url, formatArgs);
    }

    public static RxHttp postJson(String url, Object... formatArgs) {
        return new RxHttp(Kind.JSON, url, formatArgs);
    }

    public static RxHttp postBody(String url, Object... formatArgs) {
        return new RxHttp(Kind.BODY, url, formatArgs);
    }

    /** A null value leaves the parameter out of the request. */
    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public RxHttp addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    public RxHttp setHeader(String key, String value) {
        headers.set(key, value);
        return this;
    }

    public RxHttp removeAllHeader(String key) {
        headers.removeAll(key);
        return this;
    }

    public RxHttp setBody(RequestBody body) {
        this.body = body;
        return this;
    }

    /** No common parameters are configured, so there is nothing for this to add or leave out. */
    public RxHttp setAssemblyEnabled(boolean enabled) {
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return asParser(response -> Converter.convertTo(response, type));
    }

    public <T> Observable<T> asParser(Parser<T> parser) {
        return Observable.fromCallable(() -> {
            try (Response response = CLIENT.newCall(buildRequest()).execute()) {
                return parser.onParse(response);
            }
        }).subscribeOn(Schedulers.io());
    }

    private Request buildRequest() {
        Request.Builder request = new Request.Builder().headers(headers.build());
        if (kind == Kind.GET) {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (param.getValue() != null) {
                    query.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            return request.url(query.build()).get().build();
        }
        RequestBody requestBody;
        if (kind == Kind.FORM) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (param.getValue() != null) {
                    form.add(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            requestBody = form.build();
        } else if (kind == Kind.JSON) {
            requestBody = RequestBody.create(new Gson().toJson(params), JSON);
        } else {
            requestBody = body;
        }
        return request.url(url).post(requestBody).build();
    }
}
