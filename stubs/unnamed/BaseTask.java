// Stand-in for the task base class that unnamed/DefaultTask extends (library unidentified): no members, since it calls none.
package unnamed;

public class BaseTask {
}
