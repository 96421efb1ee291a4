/*
 * Creates one registered component on demand. Kind 0 builds a LibraryVersion whose value is read
 * from the device or app at creation time, and it is the only path that asks the container for a
 * Context. Every other kind delegates to a wrapped component's factory inside a trace section
 * named after the component.
 */
package app.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import components.InstanceFactory;
import components.RegisteredComponent;

import platform.InfoKind;

import update.UpdateComponent;

public final class VersionComponent implements InstanceFactory {
    public final int kind;
    public final String name;
    public final Object source;

    public VersionComponent(String name, Object source, int kind) {
        this.kind = kind;
        this.name = name;
        this.source = source;
    }

    @Override
    public final Object create(UpdateComponent container) {
        int kind = this.kind;
        String name = this.name;
        Object source = this.source;
        switch (kind) {
            case 0:
                // Here source must be an InfoKind, whose own kind selects which value is reported
                // under name.
                InfoKind infoKind = (InfoKind) ((ProviderConfig) source);
                Context context = (Context) container.get(Context.class);
                int infoType = infoKind.kind;
                // value stays empty whenever nothing can be read, which keeps the argument passed
                // to LibraryVersion non-null.
                String value = "";
                switch (infoType) {
                    case 24:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        return new LibraryVersion(name, value);
                    case 25:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // minSdkVersion is read only from API 24 (N) on, so older devices report
                        // an empty value.
                        if (applicationInfo2 != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            value = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        return new LibraryVersion(name, value);
                    case 26:
                        // Checks run in order and the first matching feature wins; the embedded
                        // check also needs API 26. A device matching none reports an empty value.
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                        } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        }
                        return new LibraryVersion(name, value);
                    default:
                        // Other info kinds report the installer package passed through
                        // FirebaseCommonRegistrar.a. An app with no recorded installer reports an
                        // empty value.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        String installer = "";
                        if (installerPackageName != null) {
                            installer = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        return new LibraryVersion(name, installer);
                }
            default:
                RegisteredComponent component = (RegisteredComponent) source;
                try {
                    // beginSection and endSection must pair on one thread. The finally block ends
                    // the section even when the factory throws.
                    Trace.beginSection(name);
                    return component.factory.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
