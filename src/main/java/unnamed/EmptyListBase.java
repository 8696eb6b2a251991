/*
 * Package-private subclass of AbstractListBase that adds no members of its own.
 */
package unnamed;

class EmptyListBase extends AbstractListBase {
}
