/*
 * Carries a reply's headers, numeric status code and typed body, each tied to a map key through
 * @NameInMap and filled either by build or by the setters.
 */
package com.aliyun.imageenhan20190930.models;

import com.aliyun.tea.NameInMap;
import com.aliyun.tea.TeaModel;

import java.util.Map;

public class RecolorImageResponse extends TeaModel {

    @NameInMap("headers")
    public Map<String, String> headers;

    @NameInMap("statusCode")
    public Integer statusCode;

    @NameInMap("body")
    public RecolorImageResponseBody body;

    /**
     * Fills a fresh instance from the map via TeaModel.build; anything that call throws is not
     * caught here.
     */
    public static RecolorImageResponse build(Map<String, ?> map) throws Exception {
        RecolorImageResponse self = new RecolorImageResponse();
        return TeaModel.build(map, self);
    }

    /**
     * Setters return this, so a full reply can be built in one chained expression such as
     * setHeaders(h).setStatusCode(200).setBody(b).
     */
    public RecolorImageResponse setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public RecolorImageResponse setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
        return this;
    }
    public Integer getStatusCode() {
        return this.statusCode;
    }

    public RecolorImageResponse setBody(RecolorImageResponseBody body) {
        this.body = body;
        return this;
    }
    public RecolorImageResponseBody getBody() {
        return this.body;
    }

}
