/* Stand-in for the rxhttp library: builds a generic type such as Response<List<T>>. */
package rxhttp.wrapper.entity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ParameterizedTypeImpl {
    public static Type getParameterized(Type rawType, Type... actualTypeArguments) {
        return TypeToken.getParameterized(rawType, actualTypeArguments).getType();
    }
}
