// Stand-in for the result callback that unnamed/PlayerCallbacks passes (an AIDL interface of an unidentified library): no members, since it calls none.
package unnamed;

public interface ResultCallback {
}
