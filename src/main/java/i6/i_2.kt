// okio's BufferedSource, as the type image sources hand out.
package i6

interface i_2 : f0_2
