package streams;

/** coil's bitmap decoder: a is its suspending decode, which DecodeContinuation resumes. */
public interface BitmapFactoryDecoder {
    Object a(DecodeContinuation continuation);
}
