package moduletop;

/**
 * What a module's top bar shows: the title, and a "more" text that opens moreLink. moduleId and
 * oid name the module the bar heads; type is the bar's kind given to the Builder.
 */
public class ModuleTopConfig {
    public final int type;
    public final String title;
    public final int moduleId;
    public final String moreLink;
    public final int oid;
    public final String moreTxt;
    public final int titleStyle;
    public final int moreStyle;

    public ModuleTopConfig(Builder builder) {
        type = builder.type;
        title = builder.title;
        moduleId = builder.moduleId;
        moreLink = builder.moreLink;
        oid = builder.oid;
        moreTxt = builder.moreTxt;
        titleStyle = builder.titleStyle;
        moreStyle = builder.moreStyle;
    }

    public static class Builder {
        public final int type;
        public String title;
        public int moduleId;
        public String moreLink;
        public int oid;
        public String moreTxt;
        /** Styles of the title and of the "more" text that a caller picks (1 = the search page's). */
        public int titleStyle;
        public int moreStyle;

        public Builder(int type) {
            this.type = type;
        }
    }
}
