package streams;

/** coil's EXIF orientation policy: which images the decoder rotates by their EXIF data. */
public enum ExifOrientationPolicy {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL
}
