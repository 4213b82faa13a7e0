/*
 * Holds what ApiInvocationHandler collects for one call. The url can be changed by a
 * ParamHandlerCallback. Both parameter maps keep insertion order, so the query or form keeps the
 * order in which parameters were added. getPostParams and doGetUrl build new objects on each call
 * and do not change the maps.
 */
package com.beltato.util.net.model;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request: its type, its url and its parameters (signed and unsigned), as NetUtil reads them
 * from the API interface's annotations.
 */
public class HttpRequestModel {

    public enum HttpType {
        HTTP_GET,
        HTTP_POST
    }

    public HttpType requestType;
    public String url;
    /**
     * A LinkedHashMap keeps the order in which the annotations added the keys.
     */
    public Map<String, Object> signParams = new LinkedHashMap<String, Object>();
    public Map<String, Object> noSignParams = new LinkedHashMap<String, Object>();

    public HttpRequestModel(HttpType requestType, String url) {
        this.requestType = requestType;
        this.url = url;
    }

    public HttpType getRequestType() {
        return requestType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, Object> getSignParams() {
        return signParams;
    }

    public Map<String, Object> getNoSignParams() {
        return noSignParams;
    }

    /**
     * Signed and unsigned parameters together, the form body of a POST.
     */
    public Map<String, Object> getPostParams() {
        Map<String, Object> params = new LinkedHashMap<String, Object>(signParams);
        // On a duplicate key the unsigned value wins but keeps the signed key's place, because
        // putAll replaces the value of an existing LinkedHashMap entry without moving it.
        params.putAll(noSignParams);
        return params;
    }

    /**
     * The url with every parameter in its query, UTF-8 URL-encoded.
     */
    public String doGetUrl() {
        StringBuilder builder = new StringBuilder(url);
        for (Map.Entry<String, Object> entry : getPostParams().entrySet()) {
            // The first parameter gets "?" unless the url already has one, for example "/p" with
            // a=1 and b="x y" gives "/p?a=1&b=x+y".
            builder.append(builder.indexOf("?") < 0 ? "?" : "&");
            try {
                // A null value is sent as the text "null", and URLEncoder writes spaces as "+".
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=")
                        .append(URLEncoder.encode(entry.getValue() + "", "UTF-8"));
            } catch (UnsupportedEncodingException e) {
            }
        }
        // UTF-8 is a charset every Java platform must support, so the empty catch above is not
        // reached.
        return builder.toString();
    }
}
