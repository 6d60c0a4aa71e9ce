/*
 * Captures List<String> as a Gson type token via subclassing.
 */
package com.vallelia.library.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class GsonUtilStringListType extends TypeToken<List<String>> {
}
