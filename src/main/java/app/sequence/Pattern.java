/*
 * Wraps its own copy of a segment list together with a length. Equality and hashing use only the
 * items, so patterns that differ only in length are equal.
 */
package app.sequence;

import java.util.ArrayList;
import java.util.List;

public final class Pattern {
  public final List<Segment> items;
  public final int length;

  public Pattern(List<Segment> items, int length) {
    this.items = new ArrayList<>(items);
    this.length = length;
  }

  public List<Segment> getItems() {
    return items;
  }

  public int getLength() {
    return length;
  }

  // Check if the items in this pattern equal the given items
  public boolean matchesItems(List<Segment> items) {
    return this.items.equals(items);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Pattern)) {
      return false;
    }
    Pattern pattern = (Pattern) o;
    return items.equals(pattern.items);
  }

  @Override
  public int hashCode() {
    return items.hashCode();
  }

  @Override
  public String toString() {
    return "{ " + items + " }";
  }
}
