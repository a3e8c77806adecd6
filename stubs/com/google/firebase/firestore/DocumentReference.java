// Stand-in for firebase-firestore (not served here): only the members this app calls.
package com.google.firebase.firestore;


/** One document of the in-memory store; a listener gets its current fields and stays registered until removed. */
public class DocumentReference {
    private final FirebaseFirestore store;
    private final String path;

    DocumentReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public String getPath() { return path; }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        store.listen(path, listener);
        listener.onEvent(new DocumentSnapshot(store.read(path)), null);
        return () -> store.unlisten(path, listener);
    }
}
