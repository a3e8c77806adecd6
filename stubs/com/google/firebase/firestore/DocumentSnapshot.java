// Stand-in for firebase-firestore (not served here): only the members this app calls.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import java.util.Map;

/** A document's fields at one moment; null data when the document does not exist. */
public class DocumentSnapshot {
    private static final Gson GSON = new Gson();
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public Map<String, Object> getData() { return data; }

    /** The fields mapped by name onto a new object of the class; unknown fields are ignored. */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) return null;
        return GSON.fromJson(GSON.toJsonTree(data), valueType);
    }
}
