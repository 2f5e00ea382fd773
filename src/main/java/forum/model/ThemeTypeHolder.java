/*
 * A mutable holder for one ThemeTypeEntity reference. It is null until setThemeType stores a
 * reference, and the getter returns that same reference.
 */
package forum.model;

import com.cyrofen.base.entity.forum.ThemeTypeEntity;

public class ThemeTypeHolder {
    public ThemeTypeEntity themeType;

    public ThemeTypeEntity getThemeType() {
        return themeType;
    }

    public void setThemeType(ThemeTypeEntity themeType) {
        this.themeType = themeType;
    }
}
