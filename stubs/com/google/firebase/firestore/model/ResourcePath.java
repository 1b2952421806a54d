package com.google.firebase.firestore.model;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Firestore's resource path: the segments of a slash-separated path.
 */
public final class ResourcePath {

    public final List<String> segments;

    private ResourcePath(List<String> segments) {
        this.segments = segments;
    }

    /**
     * Firestore rejects "//" and drops empty segments; this stub does neither.
     */
    public static ResourcePath fromString(String path) {
        return new ResourcePath(Arrays.asList(path.split("/")));
    }

    @Override
    public String toString() {
        return TextUtils.join("/", segments);
    }
}
