package fairy.easy.httpmodel.resource;

/** Stand-in for HttpModel's check kinds (network diagnosis library, not served): each has a display name. */
public enum HttpType {
    PING("ping"), DNS("dns"), TCP("tcp"), HTTP("http"), TRACEROUTE("traceroute");

    private final String name;

    HttpType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
