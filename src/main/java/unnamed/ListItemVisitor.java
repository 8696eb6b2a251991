/*
 * Callback contract for processing Lottie content items through a list iterator.
 */
package unnamed;

import java.util.ListIterator;
import com.airbnb.lottie.animation.content.Content;

interface ListItemVisitor {
    void processItems(ListIterator<Content> iterator);
}
