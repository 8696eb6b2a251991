package unnamed;

import ai.fenribex.firetvremoteandroid.R;
import co.solvaza.library.views.BaseApplication;

/**
 * The app's policy and support settings in one place: the terms, privacy, FAQ and support pages
 * (placeholder addresses: set the real pages here), the support e-mail (the app's string
 * metaverse_suport_email) and the chat topic that support messages go to.
 */
public final class PolicyUrls {
    private static final String TERMS_URL = "https://example.com/firetvremote/terms";
    private static final String PRIVACY_URL = "https://example.com/firetvremote/privacy";
    private static final String FAQ_URL = "https://example.com/firetvremote/faq";
    private static final String SUPPORT_URL = "https://example.com/firetvremote/support";
    private static final String CHAT_TOPIC = "default";

    private PolicyUrls() {
    }

    public static String getTermsUrl() {
        return TERMS_URL;
    }

    /**
     * getPrivacyUrl and privacyPolicyUrl both return PRIVACY_URL, so changing the constant moves
     * both.
     */
    public static String getPrivacyUrl() {
        return PRIVACY_URL;
    }

    public static String privacyPolicyUrl() {
        return PRIVACY_URL;
    }

    public static String faqUrl() {
        return FAQ_URL;
    }

    public static String supportUrl() {
        return SUPPORT_URL;
    }

    public static String supportEmail() {
        // This reads through BaseApplication.instance, so it only works once that instance is set.
        return BaseApplication.instance.getString(R.string.metaverse_suport_email);
    }

    /** The chat topic that support messages go to. */
    public static String getDefault() {
        return CHAT_TOPIC;
    }
}
