package com.hfd.common.net;

public class JsonGenericsSerializator implements IGenericsSerializator {

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return JsonUtil.fromJson(response, classOfT);
    }
}
