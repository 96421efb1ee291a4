// Compile-only stand-in: only app/version/VersionComponent names it, in a role no job reaches.
package components;

import update.UpdateComponent;

public interface InstanceFactory {
    Object create(UpdateComponent container);
}
