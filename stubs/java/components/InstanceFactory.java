// Compile-only stand-in: only app/version/VersionComponent names it, in a role no job reaches.
package components;

import androidx.appcompat.widget.p3_2;

public interface InstanceFactory {
    Object create(p3_2 container);
}
