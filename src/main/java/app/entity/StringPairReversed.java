/*
 * Holds two mutable strings, but its constructor takes second before first, so
 * StringPairReversed("a", "b") gives getSecond() "a" and getFirst() "b".
 */
package app.entity;

public class StringPairReversed {

    public String first;
    public String second;

    public StringPairReversed(String second, String first) {
        this.first = first;
        this.second = second;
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
