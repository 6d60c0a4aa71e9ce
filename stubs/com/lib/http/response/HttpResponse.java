/*
 * Stand-in for HttpResponse of the ad SDK's HTTP library (com.lib.http, not served): the decoded body of a response,
 * here the ad image a request loaded.
 */
package com.lib.http.response;

public class HttpResponse {

    private final Object content;

    public HttpResponse(Object content) {
        this.content = content;
    }

    public Object getContent() {
        return content;
    }
}
