/*
 * A mutable style record with only public fields: four colour channels starting at 1.0, three
 * integer frame counters starting at 0, and a fresh empty Matrix2 and ItemList for each instance.
 * Field initializers run before every constructor body, so each instance gets these values.
 */
package app.layer;

import anim.AnimatedItem;
import anim.AnimatedProperty;

import model.Composition;

public final class LayerStyle {

    public static final class ItemList<T> {

    }

    public static final class Matrix2 {

    }

    public float red = 1.0f;
    public float green = 1.0f;
    public float blue = 1.0f;
    public float alpha = 1.0f;

    public int frameIndex = 0;

    public int repeatCount = 0;

    public int currentFrame = 0;

    public Matrix2 matrix = new Matrix2();
    public ItemList<AnimatedItem> items = new ItemList<AnimatedItem>();

    public LayerStyle(Composition composition) {
        new AnimatedProperty();
        new AnimatedProperty();
        new AnimatedProperty();
        new AnimatedProperty();
    }
}
