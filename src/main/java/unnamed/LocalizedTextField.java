/*
 * Text field for a chronology that converts values to and from locale text. Each call looks up the
 * LocaleTextData for the given locale and delegates parsing, full text, short text and maximum
 * text length to it.
 */
package unnamed;

import java.util.Locale;

final class LocalizedTextField extends BaseTextField {

    LocalizedTextField(Chronology chronology) {
        super(chronology, 2);
    }

    @Override
    protected int parseInto(String fieldValueString, Locale locale) {
        return LocaleTextData.forLocale(locale).parseText(fieldValueString);
    }

    @Override
    public String getAsText(int value, Locale locale) {
        return LocaleTextData.forLocale(locale).getText(value);
    }

    @Override
    public String getAsShortText(int fieldValue, Locale locale) {
        return LocaleTextData.forLocale(locale).getShortText(fieldValue);
    }

    @Override
    public int getMaximumTextLength(Locale locale) {
        return LocaleTextData.forLocale(locale).getMaxTextLength();
    }

}
