package v5;

/** coil's image-source metadata, as the type ImageSource.d() returns. */
public interface u {
}
