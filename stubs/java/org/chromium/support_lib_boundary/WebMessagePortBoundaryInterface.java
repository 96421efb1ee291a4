// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches.
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
