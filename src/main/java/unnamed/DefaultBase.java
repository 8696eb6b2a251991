/*
 * Package-private concrete subclass of Base that adds no members.
 */
package unnamed;

class DefaultBase extends Base {}
