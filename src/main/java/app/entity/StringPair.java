/*
 * Holds two mutable strings; the constructor takes first then second, matching the getters, and
 * stores each reference as passed, nulls included.
 */
package app.entity;

public class StringPair {

    public String second;
    public String first;

    public StringPair(String first, String second) {
        this.second = second;
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setFirst(String first) {
        this.first = first;
    }
}
