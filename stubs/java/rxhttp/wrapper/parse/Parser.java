/* Stand-in for the rxhttp library: turns an OkHttp response into a result. */
package rxhttp.wrapper.parse;

import java.io.IOException;

public interface Parser<T> {
    T onParse(okhttp3.Response response) throws IOException;
}
