// Stand-in for Realm Java (not served for the JVM): sort order of a query.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
