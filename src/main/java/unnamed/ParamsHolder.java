/*
 * Mutable holder pairing an optional label, null until set, with a map of string parameters.
 * getParams returns the live map, so changes made by callers show up in this holder.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ParamsHolder {
    private String label;
    private Map<String, String> params;

    public ParamsHolder() {
        this.params = new HashMap<>();
        this.label = null;
    }

    public void putParam(String key, String value) {
        this.params.put(key, value);
    }

    public String getLabel() {
        return label;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
