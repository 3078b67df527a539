// Stand-in for Luban (top.zibin.luban, not served by any registry): which pictures to compress.
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
