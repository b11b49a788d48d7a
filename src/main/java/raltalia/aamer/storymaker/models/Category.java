/*
 * Holds one entry of categories.json: the key name, the display name in Arabic and a TTemplate for
 * each string in its templates array.
 */
package raltalia.aamer.storymaker.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Category {

    private final String CatName;
    private final String ArabicName;
    private final List<TTemplate> templates = new ArrayList<>();

    /**
     * Any missing key throws JSONException, which ends readJson's loop.
     */
    public Category(JSONObject json) throws JSONException {
        CatName = json.getString("CatName");
        ArabicName = json.getString("ArabicName");
        JSONArray names = json.getJSONArray("templates");
        for (int i = 0; i < names.length(); i++) {
            templates.add(new TTemplate(names.getString(i)));
        }
    }

    public String getCatName() {
        return CatName;
    }

    public String getArabicName() {
        return ArabicName;
    }

    /**
     * Returns the held list itself, so changes made by callers show in the category.
     */
    public List<TTemplate> getTemplates() {
        return templates;
    }
}
