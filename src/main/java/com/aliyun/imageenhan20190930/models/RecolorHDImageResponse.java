/*
 * Wraps one reply as three public fields (header map, status code and typed body) that can be
 * filled from a generic map through build or set one at a time with chaining setters. Each
 * @NameInMap value gives the map key its field is tied to.
 */
package com.aliyun.imageenhan20190930.models;

import com.aliyun.tea.NameInMap;
import com.aliyun.tea.TeaModel;

import java.util.Map;

public class RecolorHDImageResponse extends TeaModel {

    @NameInMap("headers")
    public Map<String, String> headers;

    @NameInMap("statusCode")
    public Integer statusCode;

    @NameInMap("body")
    public RecolorHDImageResponseBody body;

    /**
     * Makes an empty instance and passes it with the map to TeaModel.build, returning that call's
     * result; any exception from the conversion goes straight to the caller.
     */
    public static RecolorHDImageResponse build(Map<String, ?> map) throws Exception {
        RecolorHDImageResponse self = new RecolorHDImageResponse();
        return TeaModel.build(map, self);
    }

    public RecolorHDImageResponse setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public RecolorHDImageResponse setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
        return this;
    }
    public Integer getStatusCode() {
        return this.statusCode;
    }

    public RecolorHDImageResponse setBody(RecolorHDImageResponseBody body) {
        this.body = body;
        return this;
    }
    public RecolorHDImageResponseBody getBody() {
        return this.body;
    }

}
