/*
 * Converts objects to and from JSON through Gson and reads the resultCode, message and data
 * members of a top-level JSON object. Some methods build a new Gson per call and others share one
 * static instance. Failures surface differently: toJsonWithoutHtmlEscape and parseObjectSafely
 * return null, parseList returns what it parsed so far, and fromJson2, parseArray and parseObject
 * let Gson's exceptions through. getResultCode, getMessage and getData each reparse the string
 * through getJsonElement. The nested classes map Date to and from epoch milliseconds.
 */
package com.vallelia.library.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 *
 * Json解析
 */
public class GsonUtil {
	/**
	 * Gson is thread-safe, so this one default instance is shared across calls.
	 */
	private static Gson gson = new Gson();

	// JSONObject格式转换成String类型时候使用，返回的是string
	public static String toJson2(Object jsonObject) {
		// Default Gson escapes HTML characters such as < and >; toJsonString keeps them literal.
		return new Gson().toJson(jsonObject);
	}

	public static String toJson(Object jsonObject) {
		return toJson2(jsonObject);
	}

	public static String toJsonString(Object jsonObject) {
		return toJsonWithoutHtmlEscape(jsonObject);
	}

	public static <T> T fromJson(String json, Class<T> clazz) {
		return fromJson2(json, clazz);
	}

	public static <T> List<T> jsonToList(String json, Class<T> cls) {
		return parseList(json, cls);
	}

	/**
	 * JSONObject格式转换成String类型时候使用，返回的是string（不转义HTML字符，失败返回null）
	 */
	public static String toJsonWithoutHtmlEscape(Object jsonObject) {
		String json = null;
		try {
			// Serialization errors are swallowed, leaving json null.
			json = new GsonBuilder().disableHtmlEscaping().create().toJson(jsonObject);
		}catch (Exception e){
		}
		return json;
	}

	// String格式转换成JSONObject类型
	public static <T> T fromJson2(String json, Class<T> descClass) {
		// Null or empty json yields null; malformed input throws JsonSyntaxException to the
		// caller.
		T jsonObj = new Gson().fromJson(json, descClass);
		return jsonObj;
	}

	// json字符串转List, 例: jsonStr格式： String jsonStr = [{"userId": 1,
	// "userName": "admin"}, {"userId": 2, "userName": "zhangsan"}];
	public static <T> List<T> parseArray(String jsonStr, Class<T[]> cls) {
		T[] arr = new Gson().fromJson(jsonStr, cls);
		// The list is a fixed-size view of the array, so add and remove throw
		// UnsupportedOperationException.
		return Arrays.asList(arr);
	}

	/**
	 * 将json数组逐个元素解析为指定类型的List，失败时返回已解析的部分
	 */
	public static <T> List<T> parseList(String json, Class<T> cls) {
		ArrayList<T> mList = new ArrayList<>();
		try {
			// Parses first into plain JsonObjects, then each into cls, so an element that fails to
			// convert ends the loop but keeps the earlier ones: if the third fails, two are
			// returned. Non-object elements or a null json fail the first stage and give an empty
			// list.
			Type type = new TypeToken<ArrayList<JsonObject>>() {
			}.getType();
			ArrayList<JsonObject> jsonObjects = gson.fromJson(json, type);
			for (JsonObject jsonObject : jsonObjects) {
				mList.add(gson.fromJson(jsonObject, cls));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mList;
	}

	/**
	 * 获取Json 串中code 值
	 */
	public static String getResultCode(String json) {
		JsonElement jsonElement = getJsonElement(json, "resultCode");
		if (jsonElement != null) {
			return jsonElement.getAsString();
		}
		return null;
	}

	/**
	 * 获取Json 串中Message 值
	 */
	public static String getMessage(String json) {
		JsonElement jsonElement = getJsonElement(json, "message");
		if (jsonElement != null) {
			return jsonElement.getAsString();
		}
		return null;
	}

	/**
	 * 获取json中data
	 */
	public static String getData(String json) {
		// Objects and arrays come back as JSON text, strings without quotes, and a JSON null as
		// the text "null": {"data":"abc"} gives abc and {"data":[1,2]} gives [1,2].
		JsonElement jsonElement = getJsonElement(json, "data");
		if (jsonElement != null) {
			Object element = null;
			if (jsonElement instanceof JsonObject) {
				element = jsonElement.getAsJsonObject();
			} else if (jsonElement instanceof JsonArray) {
				element = jsonElement.getAsJsonArray();
			} else if (jsonElement != null) {
				try {
					if (jsonElement.isJsonPrimitive()) {
						element = jsonElement.getAsString();
					} else {
						element = jsonElement.toString();
					}
				} catch (Exception e) {
					element = jsonElement.toString();
				}
			} else
			{
				element = null;
			}
			if (element != null) {
				DebugLog.printInfo("element -----" + element.toString());
				return element.toString();
			}
		}
		return null;
	}

	/**
	 * 解析获取数据（仅支持resultCode、message、data）
	 */
	public static JsonElement getJsonElement(String json, String dataStr) {
		if (json == null || json.length() <= 0) {
			return null;
		}
		JsonParser parser = new JsonParser();
		JsonElement element = null;
		try {
			// Parse errors and the ClassCastException from an array or primitive root are caught
			// and give null.
			JsonObject jsonObject =
					(JsonObject) parser.parse(json);
			// Only these three keys are looked up; any other dataStr gives null even when that key
			// exists.
			if (dataStr.equals("resultCode")) {
				element = jsonObject.get("resultCode");
			}
			if (dataStr.equals("message")) {
				element = jsonObject.get("message");
			}
			if (dataStr.equals("data")) {
				element = jsonObject.get("data");
			}
			return element;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * json字符串转JsonObject
	 *
	 * @param json  String格式json字符串
	 * @param clazz JsonObject的class值 例:LoginBean.class
	 * @return JsonObject对象
	 */

	public static <T> T parseObject(String json, Class<T> clazz) {

		// Null or empty input gives null; malformed JSON still throws.
		if (json == null || json.length() <= 0) {
			return null;
		}

		return gson.fromJson(json, clazz);

	}

	/**
	 * 将List集合转成json数组字符串，空集合返回""
	 *
	 * @param mMaps 数据
	 */
	public static String listToJson(List<?> mMaps) {
		String mMapStr = "";
		if (mMaps == null || mMaps.size() <= 0) {
			return mMapStr;
		}
		// Each element is serialized alone and followed by a comma, which is removed before the
		// closing bracket, so two elements give [e1,e2]; a null or empty list gives "" rather than
		// "[]".
		StringBuilder mStringBuilder = new StringBuilder("[");
		for (int i = 0; i < mMaps.size(); i++) {
			mStringBuilder.append(gson.toJson(mMaps.get(i)));
			mStringBuilder.append(",");
		}
		int lenght = mStringBuilder.length();
		mStringBuilder.deleteCharAt(lenght - 1);
		mStringBuilder.append("]");
		mMapStr = mStringBuilder.toString();
		return mMapStr;
	}

	public static <T> T parseObjectSafely(String json, Class<T> modelClass){
		T model = null;
		Gson gson = new GsonBuilder().disableHtmlEscaping().create();
		try {
			// Any parse error is printed and null is returned.
			model = gson.fromJson(json, modelClass);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}

	static class MyDateSerializer implements JsonSerializer {
		@Override
		public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
			return serializeDate((Date) src, typeOfSrc, context);
		}

		public JsonElement serializeDate(Date date, Type type, JsonSerializationContext context) {
			return context.serialize(date.getTime());
		}
	}

	static class MyDateDeserializer implements JsonDeserializer {

		@Override
		public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
			return deserializeDate(json, typeOfT, context);
		}

		public Date deserializeDate(JsonElement json, Type type, JsonDeserializationContext context) {
			// Going through BigDecimal lets exponent forms parse: 1.5E3 becomes "1500" and then
			// 1500 ms; a fractional value such as 1500.5 makes Long.parseLong throw
			// NumberFormatException.
			long time = Long.parseLong(new BigDecimal(json.toString()).toPlainString());
			return new Date(time);
		}
	}
}
