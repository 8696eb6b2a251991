package unnamed;

class StringFormatValidator extends TypeBase implements Validator {

	static final StringFormatValidator INSTANCE = new StringFormatValidator();

	protected StringFormatValidator() {
		super();
	}

	@Override
	public void setInto(ParseBuffer buffer, Object value, ParseContext context) {
		String format = (String) value;
		FormatParser parser = Formats.standard();
		// Cleared first so leftovers from a previous format don't remain.
		buffer.clear();
		int position = parser.parseInto(buffer, format, 0);
		// Parsing must consume the whole string; a trailing unparsed part and a negative position
		// are both rejected.
		if (position < format.length()) {
			if (position < 0) {
				// parse again with the buffer's type to raise a detailed error
				parser.withParseType(buffer.getType()).parse(format);
			}

			throw new IllegalArgumentException("Invalid format: \"" + format + "\"");
		}
	}

	@Override
	public Class<?> getSupportedType() {
		return String.class;
	}

}
