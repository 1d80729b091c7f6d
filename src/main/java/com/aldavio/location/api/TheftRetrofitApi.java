/*
 * Empty interface in the api package; it declares no methods.
 */
package com.aldavio.location.api;

public interface TheftRetrofitApi {
}
