/*
 * Holds two symbol values and a style. second may be null, and isSecondMissing reports that case.
 * equals and hashCode accept null fields.
 */
package app.sequence;

import symbol.SegmentStyle;
import symbol.SymbolValue;

import java.util.Objects;

public final class Segment {
  public final SymbolValue first;
  public final SymbolValue second;
  public final SegmentStyle style;

  public Segment(SymbolValue first, SymbolValue second, SegmentStyle style) {
    this.first = first;
    this.second = second;
    this.style = style;
  }

  public SegmentStyle getStyle() {
    return style;
  }

  public SymbolValue getFirst() {
    return first;
  }

  public SymbolValue getSecond() {
    return second;
  }

  public boolean isSecondMissing() {
    return second == null;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Segment)) {
      return false;
    }
    Segment that = (Segment) o;
    return Objects.equals(this.first, that.first) &&
      Objects.equals(this.second, that.second) &&
      Objects.equals(this.style, that.style);
  }

  @Override
  public int hashCode() {
    // XOR ignores field order, so swapping first and second gives the same hash, while equals
    // still tells the two apart.
    return Objects.hashCode(first) ^
           Objects.hashCode(second) ^
           Objects.hashCode(style);
  }

  @Override
  public String toString() {
    // A null style prints as null instead of dereferencing style.value.
    return "[ " + first + " , " + second + " : " + (style == null ? "null" : style.value) + " ]";
  }

}
