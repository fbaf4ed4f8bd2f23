/*
 * Converts a response body into the Response<T> wrapper, using the single type given at
 * construction, and returns the whole wrapper rather than only its data. A 401 code removes a
 * fixed set of stored preference entries before failing with ParseException. Every other code,
 * error codes included, reaches the caller unchecked.
 */
package com.alronix.camera.rxhttp.entity.parser.java;

import com.alronix.camera.rxhttp.entity.Response;
import com.alronix.camera.utils.PreferencesUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.TypeParser;
import rxhttp.wrapper.utils.Converter;

public class ResponseParser<T> extends TypeParser<Response<T>> {

    protected ResponseParser() {
    }

    public ResponseParser(Type type) {
        super(type);
    }



    @SuppressWarnings("unchecked")
    @Override
    public Response<T> onParse(okhttp3.Response response) throws IOException {
        // The wrapper's data type comes from types[0], which is the type passed to the
        // constructor.
        final com.alronix.camera.rxhttp.entity.Response<T> data
                = Converter.convertTo(response, com.alronix.camera.rxhttp.entity.Response.class, types);
        T t = data.getData();
        if ((t == null && types[0] == String.class)){
            t = (T) data.getMsg();
        }
        // 401: clear the stored login state and fail
         if (data.getCode()==401){
            // All removals run before the throw, so the stored entries are already gone when the
            // caller sees the exception.
            PreferencesUtil.remove("login");
            PreferencesUtil.remove("login_info");
            PreferencesUtil.remove("token");
            PreferencesUtil.remove("Trial_time");
            PreferencesUtil.remove("user_icon");
            PreferencesUtil.remove("wx8ef50cbbeb32e08a");
            PreferencesUtil.remove("distancetime");
            throw new ParseException(String.valueOf(data.getCode()), data.getMsg(), response);
        }
        return data;
    }

}
