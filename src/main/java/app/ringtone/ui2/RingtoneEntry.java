/*
 * Plain holder for one audio file's shown name and file path.
 */
package app.ringtone.ui2;

public final class RingtoneEntry {
    public String displayName;
    public String path;
}
