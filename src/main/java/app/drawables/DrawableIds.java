/*
 * Holds two drawable resource ids as static int fields of an abstract class.
 */
package app.drawables;

/**
 * Drawable resource ids.
 */
public abstract class DrawableIds {
    public static int hacp_897f2682__checker_background = 2131232166;
    public static int hacp_897f2682__thumbnail_border = 2131232167;
}
