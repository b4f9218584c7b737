package streams;

/** coil's image-source metadata, as the type n_2.d() returns. */
public interface ImageSourceMetadata {
}
