/*
 * One sticker tab from stickers.json, with a display name and a folderName; a missing key throws
 * JSONException out of the constructor.
 */
package raltalia.aamer.storymaker.models;

import org.json.JSONException;
import org.json.JSONObject;

public class StickersCategory {

    private final String name;
    private final String folderName;

    public StickersCategory(JSONObject json) throws JSONException {
        name = json.getString("name");
        folderName = json.getString("folderName");
    }

    public String getName() {
        return name;
    }

    public String getFolderName() {
        return folderName;
    }
}
