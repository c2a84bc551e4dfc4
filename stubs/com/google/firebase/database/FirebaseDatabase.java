// Stand-in for the realtime database client (com.google.firebase:firebase-database), which no
// registry here serves: a tree of values by path, kept in memory in this process. Value listeners
// get the current snapshot of their path, then a new one after every change at, above or below
// it, on the main thread. Only the members that the app calls.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Map.Entry<String, ValueEventListener>> listeners = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    synchronized void setValue(String path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            if (value instanceof Map) {
                root.putAll(copyOf((Map<?, ?>) value));
            }
        } else {
            Map<String, Object> node = root;
            String[] keys = path.split("/");
            for (int i = 0; i < keys.length - 1; i++) {
                Object child = node.get(keys[i]);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    node.put(keys[i], child);
                }
                node = castMap(child);
            }
            if (value == null) {
                node.remove(keys[keys.length - 1]);
            } else {
                node.put(keys[keys.length - 1], value instanceof Map ? copyOf((Map<?, ?>) value) : value);
            }
        }
        for (Map.Entry<String, ValueEventListener> entry : listeners) {
            if (related(entry.getKey(), path)) {
                post(entry.getKey(), entry.getValue());
            }
        }
    }

    synchronized void addValueEventListener(String path, ValueEventListener listener) {
        listeners.add(new AbstractMap.SimpleEntry<>(path, listener));
        post(path, listener);
    }

    /** Hands the listener a snapshot of the path as it stands now, on the main thread. */
    private void post(String path, ValueEventListener listener) {
        Object value = root;
        for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        DataSnapshot snapshot = new DataSnapshot(value instanceof Map ? copyOf((Map<?, ?>) value) : value);
        mainThread.post(() -> listener.onDataChange(snapshot));
    }

    private static boolean related(String listened, String changed) {
        return listened.isEmpty() || changed.isEmpty() || listened.equals(changed)
                || listened.startsWith(changed + "/") || changed.startsWith(listened + "/");
    }

    private static Map<String, Object> copyOf(Map<?, ?> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            copy.put(String.valueOf(entry.getKey()), value instanceof Map ? copyOf((Map<?, ?>) value) : value);
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object map) {
        return (Map<String, Object>) map;
    }
}
