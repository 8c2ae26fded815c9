/*
 * Callback for an OkHttp request: success receives the Response, and failed receives any number of
 * untyped arguments.
 */
package com.velvaren.androidpandanft.utils;

import okhttp3.Response;

public interface HttpListener {
    void success(Response response);
    void failed(Object... arg);
}
