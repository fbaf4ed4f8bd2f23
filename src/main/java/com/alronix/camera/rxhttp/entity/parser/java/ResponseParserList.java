/*
 * Converts a response body into a ResponseList wrapper and returns only its data list, without
 * checking any status code.
 */
package com.alronix.camera.rxhttp.entity.parser.java;

import com.alronix.camera.rxhttp.entity.ResponseList;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

import rxhttp.wrapper.parse.TypeParser;
import rxhttp.wrapper.utils.Converter;

/**
 * 数据泛型为集合数据类型
 */
public class ResponseParserList<T> extends TypeParser<List<T>> {

    protected ResponseParserList() {
    }

    public ResponseParserList(Type type) {
        super(type);
    }

    @Override
    public List<T> onParse(Response response) throws IOException {
        // The types array carries the element type T from the constructor, and Converter applies
        // it to the wrapper.
        final ResponseList<T> data
                = Converter.convertTo(response, ResponseList.class, types);
        return data.getData();
    }
}
