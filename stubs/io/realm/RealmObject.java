// Stand-in for Realm Java (not served for the JVM): base class of the app's stored models. The
// in-memory Realm reads and copies their fields by reflection.
package io.realm;

public abstract class RealmObject {
}
