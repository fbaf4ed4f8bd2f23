/*
 * Parses a response whose body wraps a Pair of two typed values. It builds the Pair type from the
 * two constructor types and fails unless the wrapper's code is 0 and its data is present.
 */
package com.alronix.camera.rxhttp.entity.parser.java;

import android.util.Pair;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.TypeParser;
import rxhttp.wrapper.utils.Converter;

public class DoubleTypeParser<F, S> extends TypeParser<Pair<F, S>> {


    protected DoubleTypeParser() {
    }

    public DoubleTypeParser(Type fType, Type sType) {
        super(fType, sType);
    }


    @SuppressWarnings("unchecked")
    @Override
    public Pair<F, S> onParse(Response response) throws IOException {
        // The types array holds fType and sType in order, so for example String and Integer make
        // the wrapper's data type Pair<String, Integer>.
        final com.alronix.camera.rxhttp.entity.Response<Pair<F, S>> data
                = Converter.convertTo(response, com.alronix.camera.rxhttp.entity.Response.class, ParameterizedTypeImpl.getParameterized(Pair.class, types));
        Pair<F, S> result = data.getData();
        // Only code 0 counts as success; any other code, or a missing Pair, throws ParseException
        // carrying the code as text and the server message.
        if (data.getCode() != 0 || result == null) {
            throw new ParseException(String.valueOf(data.getCode()), data.getMsg(), response);
        }
        return result;
    }


}
