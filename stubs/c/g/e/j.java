// Stand-in for a JSON element, under the short names the app calls: wraps Gson's JsonElement.
package c.g.e;

import com.google.gson.JsonElement;

public class j {

    final JsonElement element;

    j(JsonElement element) {
        this.element = element;
    }

    public m h() {
        return new m(element.getAsJsonObject());
    }

    public String l() {
        return element.getAsString();
    }

    public int b() {
        return element.getAsInt();
    }
}
