package i6

// okio's BufferedSource, as the type image sources hand out.
interface i_2 : f0_2
