package ai.ave.platform.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Result callback of OkHttpClientManager. A subclass names the result type as its type argument,
 * e.g. {@code new HttpResponseCallback<ArrayList<CoinInfo>>() {...}} in Java or
 * {@code object : HttpResponseCallback<ArrayList<CoinInfo>>() {...}} in Kotlin; getType() hands
 * that type to the parser. A raw subclass gets Object.
 */
public abstract class HttpResponseCallback<T> {

    private final Type type;

    public HttpResponseCallback() {
        type = resolveType(getClass());
    }

    /**
     * Walks up from the concrete class to the direct subclass of HttpResponseCallback and returns
     * the type argument given there.
     */
    private static Type resolveType(Class<?> clazz) {
        Class<?> current = clazz;
        while (current.getSuperclass() != HttpResponseCallback.class) {
            current = current.getSuperclass();
        }
        Type superType = current.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    /**
     * The type the response data is parsed into.
     */
    public Type getType() {
        return type;
    }

    public abstract void onSuccess(T result);

    public abstract void onError(int code, String msg);
}
