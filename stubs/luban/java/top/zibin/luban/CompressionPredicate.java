// Stand-in for Luban's top.zibin.luban.CompressionPredicate (not served here): true when the path is to be compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
