// Stand-in for the Luban image-compression library (not served on Maven Central): says whether an
// image path is to be compressed.
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
