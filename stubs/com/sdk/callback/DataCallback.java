/*
 * Stand-in for DataCallback of the ad network's client library (com.sdk.callback, not served): the answer to an ad
 * request, a list of SDKData or a failure. Used with the ad network stand-in com.regu.Entrance.
 */
package com.sdk.callback;

import java.util.List;

public interface DataCallback {

    void getDataListFailed();

    void getDataListSucceed(List list);
}
