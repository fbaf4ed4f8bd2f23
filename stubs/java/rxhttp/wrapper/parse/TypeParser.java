/*
 * Stand-in for the rxhttp library: a Parser that knows the types it parses into, given directly
 * or read from the type arguments of an anonymous subclass.
 */
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeParser<T> implements Parser<T> {
    protected final Type[] types;

    protected TypeParser() {
        types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
    }

    protected TypeParser(Type... types) {
        this.types = types;
    }
}
