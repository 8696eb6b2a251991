// Stand-in for the feature type that unnamed/CapabilityChecker and unnamed/TrackSource extend (probably the WhisperLink SDK's, which is on no registry): no members, since they call none.
package unnamed;

public interface Feature {
}
