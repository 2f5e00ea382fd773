/*
 * Packs segments into a bit buffer of twelve bits per symbol value, most significant bit first.
 * The first segment contributes only its second value. Each later segment adds its first value
 * and, if present, its second.
 */
package app.sequence;

import bits.BitBuffer;

import java.util.List;

public final class SequenceEncoder {
    public static BitBuffer encode(List<Segment> sequence) {
        int segmentCount = sequence.size() * 2;
        // The first segment's first value is skipped, and one more value is skipped if the last
        // segment lacks a second. Three segments with a complete last one give 5 values, which is
        // 60 bits.
        int len = segmentCount - (((Segment) sequence.get(sequence.size() - 1)).isSecondMissing() ? 2 : 1);

        BitBuffer result = new BitBuffer(len * 12);

        int index = 0;
        for (int i = 0; i < 12; i++) {
            // The list must be non-empty and its first segment must have a second value. Only the
            // low twelve bits are read, so the value 5 sets offsets 9 and 11.
            if ((1 << (12 - 1 - i) & sequence.get(0).getSecond().getValue()) != 0) {
                result.set(index);
            }
            index += 1;
        }

        for (int k = 1; k < sequence.size(); k++) {
            Segment c = sequence.get(k);
            for (int i = 0; i < 12; i++) {
                if ((1 << (12 - 1 - i) & c.getFirst().getValue()) != 0) {
                    result.set(index);
                }
                index += 1;
            }
            if (c.getSecond() != null) {
                for (int i = 0; i < 12; i++) {
                    if ((1 << (12 - 1 - i) & c.getSecond().getValue()) != 0) {
                        result.set(index);
                    }
                    index += 1;
                }
            }
        }
        return result;
    }

}
