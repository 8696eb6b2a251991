/*
 * Parses one path entry from JSON. name is required, and its absence throws JSONException. value
 * defaults to an empty string and path_type to absolute. Each object in the optional path array
 * becomes a PathComponent, kept in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.facebook.appevents.codeless.internal.PathComponent;

public final class PathSpec {
    public final String name;
    public final String pathType;
    public final List<PathComponent> paths;
    public final String value;

    public PathSpec(JSONObject json) throws JSONException {
        this.name = json.getString("name");
        this.value = json.optString("value");
        List<PathComponent> paths = new ArrayList<>();
        JSONArray pathArray = json.optJSONArray("path");
        if (pathArray != null) {
            for (int i = 0; i < pathArray.length(); ++i) {
                JSONObject pointArray = pathArray.getJSONObject(i);
                paths.add(new PathComponent(pointArray));
            }
        }
        this.paths = paths;
        this.pathType = json.optString("path_type", "absolute");
    }

}
