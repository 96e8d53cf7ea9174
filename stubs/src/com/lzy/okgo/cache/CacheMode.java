// Stand-in for OkGo's cache modes; the stand-in keeps no cache, since the app never reads one back.
package com.lzy.okgo.cache;

/**
 * Only two of OkGo's five cache modes exist in this stub.
 */
public enum CacheMode {
    NO_CACHE, FIRST_CACHE_THEN_REQUEST
}
