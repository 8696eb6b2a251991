package unnamed

/** The rows of the settings screen; the screen's handleItemClick says what each does. */
enum class SettingItemType {
    /**
     * Declaration order fixes each constant's ordinal; reordering changes ordinal() values.
     */
    MANAGE_SUBSCRIPTION,
    STORE,
    FAQS,
    OTHER_APPS,
    CUSTOMER_SERVICE,
    EMAIL_US,
    REVIEW_THIS_APP,
    SHARE_THIS_APP,
    PRIVACY_POLICY
}
