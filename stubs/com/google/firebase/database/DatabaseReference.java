// Stand-in for the realtime database client (see FirebaseDatabase): a path into the in-memory tree.
package com.google.firebase.database;

public final class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(database, path.isEmpty() ? key : path + "/" + key);
    }

    /** Stores the value at this path (null removes it) and notifies the listeners it concerns. */
    public void setValue(Object value) {
        database.setValue(path, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueEventListener(path, listener);
        return listener;
    }
}
