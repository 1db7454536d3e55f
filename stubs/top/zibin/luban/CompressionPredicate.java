// Stand-in for Luban (top.zibin:Luban, not served): whether a path is to be compressed at all.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
