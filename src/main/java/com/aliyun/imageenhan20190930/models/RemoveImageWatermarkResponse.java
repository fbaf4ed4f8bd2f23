/*
 * Models one reply with public headers, status code and typed body fields, each bound to a map key
 * by @NameInMap. Values arrive either all at once from a map through build or singly through
 * setters that return this for chaining.
 */
package com.aliyun.imageenhan20190930.models;

import com.aliyun.tea.NameInMap;
import com.aliyun.tea.TeaModel;

import java.util.Map;

public class RemoveImageWatermarkResponse extends TeaModel {

    @NameInMap("headers")
    public Map<String, String> headers;

    @NameInMap("statusCode")
    public Integer statusCode;

    @NameInMap("body")
    public RemoveImageWatermarkResponseBody body;

    /**
     * Passes a new empty instance and the input map to TeaModel.build and returns what it yields;
     * conversion errors propagate.
     */
    public static RemoveImageWatermarkResponse build(Map<String, ?> map) throws Exception {
        RemoveImageWatermarkResponse self = new RemoveImageWatermarkResponse();
        return TeaModel.build(map, self);
    }

    public RemoveImageWatermarkResponse setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public RemoveImageWatermarkResponse setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
        return this;
    }
    public Integer getStatusCode() {
        return this.statusCode;
    }

    /**
     * Accepts null, since nothing here checks the argument; getBody then returns null.
     */
    public RemoveImageWatermarkResponse setBody(RemoveImageWatermarkResponseBody body) {
        this.body = body;
        return this;
    }
    public RemoveImageWatermarkResponseBody getBody() {
        return this.body;
    }

}
