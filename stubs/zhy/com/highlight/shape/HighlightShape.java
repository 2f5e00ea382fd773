package zhy.com.highlight.shape;

import android.graphics.Path;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

/**
 * Part of the HighLight stand-in (stubs/zhy): a rectangular clear area with the given corner
 * radius in px (0 gives square corners).
 */
public class HighlightShape implements HighLight.LightShape {
    private final float radius;

    public HighlightShape(int radius) {
        this.radius = radius;
    }

    @Override
    public void addTo(Path path, RectF rect) {
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }
}
