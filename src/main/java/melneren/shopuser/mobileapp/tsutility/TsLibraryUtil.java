/*
 * Holds one shared Gson instance that prints indented output, reads booleans leniently for both
 * `boolean` and `Boolean`, and uses a fixed date pattern.
 */
package melneren.shopuser.mobileapp.tsutility;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class TsLibraryUtil {
    public static Gson gson;
    
    static {
        gson = new GsonBuilder()
                .setPrettyPrinting()
                .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create();
    }
    
    public static <T> T fromJsonSafety(String json, Class<T> t)  {
        return gson.fromJson(json, t);
    }
    public static <T> T fromJsonSafety(JsonObject json, Class<T> t)  {
        // The object is first written back to a JSON string, then parsed by the same Gson
        // instance.
        return gson.fromJson(json.toString(), t);
    }
}
