// Stand-in for the request that unnamed/Fetcher takes (library unidentified): no members, since it calls none.
package unnamed;

public class Request {
}
