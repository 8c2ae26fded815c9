/*
 * Two parameterless hooks, callback and authCallback, that callers invoke without passing any
 * data.
 */
package com.velvaren.androidpandanft.callback;

public interface JavaScriptCallback {

    void callback();

    void authCallback();
}
