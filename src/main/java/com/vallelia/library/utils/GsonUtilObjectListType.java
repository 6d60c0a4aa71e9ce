/*
 * Captures List<Object> as a Gson type token via subclassing.
 */
package com.vallelia.library.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class GsonUtilObjectListType extends TypeToken<List<Object>> {
}
