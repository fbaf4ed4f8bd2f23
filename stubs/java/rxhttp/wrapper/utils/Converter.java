/* Stand-in for the rxhttp library: reads a response body as JSON into the given type. */
package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;

public class Converter {
    private static final Gson GSON = new Gson();

    public static <R> R convertTo(Response response, Type rawType, Type... types) throws IOException {
        // A non-2xx response fails here as ParseException with the status code, whereas rxhttp
        // throws HttpStatusCodeException.
        if (!response.isSuccessful()) {
            throw new ParseException(String.valueOf(response.code()), response.message(), response);
        }
        Type type = types.length == 0 ? rawType : ParameterizedTypeImpl.getParameterized(rawType, types);
        String body = response.body().string();
        try {
            return GSON.fromJson(body, type);
        } catch (JsonParseException e) {
            throw new IOException(e);
        }
    }
}
