// Compile-only stand-in: only app/version/ObjectWrapper names it (a call made on a client, whose
// task source is obj), in a role no job reaches.
package com.google.android.gms.common.api.internal;

public interface k_2 {
    void j(com.google.android.gms.common.internal.k_2 client, Object obj);
}
