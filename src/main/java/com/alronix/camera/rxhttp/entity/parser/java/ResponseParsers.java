/*
 * Unwraps a BaseBean envelope and returns its data directly as T. It succeeds only on code 200
 * with non-null data, unlike the pair parser, which expects 0.
 */
package com.alronix.camera.rxhttp.entity.parser.java;

import com.alronix.camera.bean.BaseBean;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.TypeParser;
import rxhttp.wrapper.utils.Converter;

public class ResponseParsers<T> extends TypeParser<T> {


    protected ResponseParsers() {
    }

    public ResponseParsers(Type type) {
        super(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T onParse(Response response) throws IOException {
        //直接将服务端返回的数据转换成我们需要的数据类型T
        final BaseBean<T> data = Converter.convertTo(response, BaseBean.class, types);
        T t = data.getData();
        // For example, a body with code 200, no data and msg "ok" returns "ok" when T is String,
        // instead of failing the null check below.
        if (t == null && types[0] == String.class) {
            // 数据为空且为 String 类型时,返回 msg
            t = (T) data.getMsg();
        }
        // Any other code, or absent data of a non-String type, throws ParseException with the code
        // and message.
        if (data.getCode() != 200 || t == null) {
            throw new ParseException(String.valueOf(data.getCode()), data.getMsg(), response);
        }
        return t;
    }

}
