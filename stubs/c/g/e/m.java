// Stand-in for a JSON object, under the short names the app calls: wraps Gson's JsonObject.
package c.g.e;

import com.google.gson.JsonObject;

public class m extends j {

    m(JsonObject object) {
        super(object);
    }

    public j s(String name) {
        return new j(element.getAsJsonObject().get(name));
    }
}
