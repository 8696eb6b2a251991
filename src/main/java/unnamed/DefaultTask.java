/*
 * Subclass of BaseTask that adds no members of its own.
 */
package unnamed;

class DefaultTask extends BaseTask {

}
