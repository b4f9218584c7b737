package d6;

/** coil's Dimension base (streams.UndefinedDimension, streams.PixelDimension). */
public abstract class d_2 {
    protected d_2(int kind) {
    }
}
