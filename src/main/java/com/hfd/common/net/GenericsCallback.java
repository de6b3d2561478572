package com.hfd.common.net;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

/**
 * Parses the body into T, the type argument of the (anonymous) subclass.
 */
public abstract class GenericsCallback<T> extends Callback<T> {

    private final IGenericsSerializator serializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        this.serializator = serializator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws Exception {
        String body = response.body().string();
        Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        return serializator.transform(body, entityClass);
    }
}
