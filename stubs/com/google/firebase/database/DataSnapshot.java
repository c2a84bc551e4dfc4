// Stand-in for the realtime database client (see FirebaseDatabase): the value of one path at one time.
package com.google.firebase.database;

import java.util.Map;

public final class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean hasChild(String key) {
        return value instanceof Map && ((Map<?, ?>) value).containsKey(key);
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(value instanceof Map ? ((Map<?, ?>) value).get(key) : null);
    }

    public Object getValue() {
        return value;
    }
}
