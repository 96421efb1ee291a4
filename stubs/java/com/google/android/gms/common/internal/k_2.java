// Compile-only stand-in: only app/version/ObjectWrapper and telemetry.TelemetryClient name it (a
// client of a remote service), in a role no job reaches.
package com.google.android.gms.common.internal;

public abstract class k_2 {
}
