package streams;

/** coil's bitmap decoder: a is its suspending decode, which d_2 resumes. */
public interface e_2 {
    Object a(d_2 continuation);
}
