// Compile-only stand-in: only app/version/ObjectWrapper names it (data written to a parcel), in a
// role no job reaches.
package com.google.android.gms.common.internal;

import android.os.Parcel;

public abstract class r_2 {

    public abstract void writeToParcel(Parcel parcel, int flags);
}
