// Stand-in for firebase-firestore (not served here): only the members this app calls.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Documents of one FirebaseApp kept in memory, keyed by path ("collection/document"). */
public class FirebaseFirestore {
    private static final Map<String, FirebaseFirestore> INSTANCES = new HashMap<>();
    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();

    private final FirebaseApp app;

    private FirebaseFirestore(FirebaseApp app) { this.app = app; }

    public static synchronized FirebaseFirestore getInstance(FirebaseApp app) {
        String name = app.getName();
        FirebaseFirestore store = INSTANCES.get(name);
        if (store == null || store.app != app) {
            store = new FirebaseFirestore(app);
            store.documents.putAll(PENDING);
            INSTANCES.put(name, store);
        }
        return store;
    }

    /** Stand-in server side: sets the document's fields in every app's store and tells its listeners. */
    public static void publish(String path, Map<String, Object> fields) {
        List<FirebaseFirestore> stores;
        synchronized (FirebaseFirestore.class) { stores = new ArrayList<>(INSTANCES.values()); }
        // The caller's thread runs each listener during the write, whereas the library delivers
        // snapshots asynchronously, on the main thread by default.
        for (FirebaseFirestore store : stores) store.write(path, fields);
        PENDING.put(path, new HashMap<>(fields));
    }

    private static final Map<String, Map<String, Object>> PENDING = new java.util.concurrent.ConcurrentHashMap<>();

    /** Stand-in server side: a new server holds no documents and no app is connected to it. */
    public static synchronized void reset() {
        INSTANCES.clear();
        PENDING.clear();
    }

    private void write(String path, Map<String, Object> fields) {
        List<EventListener<DocumentSnapshot>> targets;
        synchronized (this) {
            documents.put(path, new HashMap<>(fields));
            List<EventListener<DocumentSnapshot>> list = listeners.get(path);
            targets = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        for (EventListener<DocumentSnapshot> l : targets) l.onEvent(new DocumentSnapshot(new HashMap<>(fields)), null);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> doc = documents.get(path);
        return doc == null ? null : new HashMap<>(doc);
    }

    synchronized void listen(String path, EventListener<DocumentSnapshot> listener) {
        List<EventListener<DocumentSnapshot>> list = listeners.get(path);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(path, list);
        }
        list.add(listener);
    }

    synchronized void unlisten(String path, EventListener<DocumentSnapshot> listener) {
        List<EventListener<DocumentSnapshot>> list = listeners.get(path);
        if (list != null) list.remove(listener);
    }
}
