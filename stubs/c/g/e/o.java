// Stand-in for the JSON parser, under the short names the app calls: hands on to Gson.
package c.g.e;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public final class o {

    public static j c(String json) {
        try {
            return new j(JsonParser.parseString(json));
        } catch (JsonParseException e) {
            throw new s(e);
        }
    }
}
