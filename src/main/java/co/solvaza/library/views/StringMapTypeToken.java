/*
 * Gson type token for HashMap<String, String>, used when BaseApplication parses Adjust event
 * tokens.
 */
package co.solvaza.library.views;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
    StringMapTypeToken() {
    }
}
