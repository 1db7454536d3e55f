// Stand-in for Realm Java (not served for the JVM): what changed in live results after a commit.
package io.realm;

public interface OrderedCollectionChangeSet {
    Range[] getInsertionRanges();

    class Range {
        public final int startIndex;
        public final int length;

        public Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }
    }
}
