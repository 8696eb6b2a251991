/*
 * Empty holder class whose private constructor blocks instantiation from outside.
 */
package unnamed;

public final class StaticHelpers
{
  private StaticHelpers() {}
}
