/*
 * Holds one chooser entry. Only isSelected can change, so the chooser can move the selection
 * between existing objects while name, code and flag stay fixed.
 */
package model;

/**
 * One row of the language chooser.
 */
public class Language {
    public final String langName;
    public final String langCode;
    public boolean isSelected;
    public final int countryFlag;

    public Language(String langName, String langCode, boolean isSelected, int countryFlag) {
        this.langName = langName;
        this.langCode = langCode;
        this.isSelected = isSelected;
        this.countryFlag = countryFlag;
    }
}
