/*
 * Converts a JSON boolean, string or number into a `Boolean`, for use as a Gson deserializer.
 */
package melneren.shopuser.mobileapp.tsutility;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public class BooleanTypeAdapter implements JsonDeserializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT,
                               JsonDeserializationContext context) throws JsonParseException {

        // The cast requires a primitive, so an object or array element fails here.
        JsonPrimitive jsonPrimitive = (JsonPrimitive) json;

        if(jsonPrimitive.isBoolean()) {
            return json.getAsBoolean();
        }
        else if(jsonPrimitive.isString()) {
            String jsonString = json.getAsString();

            if(jsonString.equalsIgnoreCase("true")) {
                return true;
            }
            else if(jsonString.equalsIgnoreCase("false")) {
                return false;
            }
            else {
                // Any string other than "true" or "false" in any case, such as "yes", yields
                // false.
                return false;
            }
        }
        else if(json.isJsonNull()) {
            return false;
        }
        else { // jsonPrimitive.isNumber
            // The number is read as an int, so 0 gives false and any other value, such as 2 or -1,
            // gives true.
            int code = json.getAsInt();
            return code == 0 ? false : true;
        }

    }

}
