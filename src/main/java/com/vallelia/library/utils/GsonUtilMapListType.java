/*
 * Captures List<Map<String, Object>> as a Gson type token via subclassing.
 */
package com.vallelia.library.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

final class GsonUtilMapListType extends TypeToken<List<Map<String, Object>>> {
}
