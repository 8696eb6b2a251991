/*
 * Holds one product type string built through a nested builder. newBuilder returns an empty
 * builder, and setProductType records the type and returns the same builder for chaining. build
 * copies the type into a new immutable ProductInfo2, but only once a type has been set.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ProductInfo2 {
    private final String productType;

    ProductInfo2(ProductInfoBuilder builder, ProductInfoMarker productInfoMarker) {
        this.productType = ProductInfoBuilder.getProductType(builder);
    }

    @NonNull
    public static ProductInfoBuilder newBuilder() {
        return new ProductInfoBuilder(null);
    }

    @NonNull
    public final String getProductType() {
        return this.productType;
    }

    public static class ProductInfoBuilder {
        private String productType;

        ProductInfoBuilder(BuilderMarker builderMarker) {
        }

        static String getProductType(ProductInfoBuilder builder) {
            return builder.productType;
        }

        @NonNull
        public ProductInfoBuilder setProductType(@NonNull String str) {
            this.productType = str;
            return this;
        }

        @NonNull
        public ProductInfo2 build() {
            // Without a type, build throws IllegalArgumentException instead of producing an
            // instance whose getProductType would return null.
            if (this.productType != null) {
                return new ProductInfo2(this, null);
            }
            throw new IllegalArgumentException("Product type must be set");
        }
    }
}
