// coil's image-source metadata, as the type ImageSource.d() returns.
package v5;

public interface u {
}
