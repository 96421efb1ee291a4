// Compile-only stand-in: only app/version/VersionComponent names it, in a role no job reaches.
// a(value) makes the value one token, with spaces and slashes turned into underscores.
package com.google.firebase;

public final class FirebaseCommonRegistrar {

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
