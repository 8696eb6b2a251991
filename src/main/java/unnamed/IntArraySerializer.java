package unnamed;

class IntArraySerializer extends TypeBase implements ValueWriter {

    static final IntArraySerializer INSTANCE = new IntArraySerializer();

    protected IntArraySerializer() {
        super();
    }

    /**
     * value must be a TimeBounds, or the cast throws. Each int from typeHint is written to target
     * at indexes 0 to n-1. A null typeHint is derived from the value.
     */
    @Override
    public void write(ValueTarget target, Object value, TypeHint typeHint) {
        TimeBounds r = (TimeBounds)value;
        if(typeHint == null) {
            typeHint = Serializers.forValue(r);
        }
        
        int[] i = typeHint.toIntArray(target, r.getStartMillis(), r.getEndMillis());
        for(int j = 0; j < i.length; j++) {
            target.setValue(j, i[j]);
        }
    }

    @Override
    public Class<?> getValueClass() {
        return TimeBounds.class;
    }
}
