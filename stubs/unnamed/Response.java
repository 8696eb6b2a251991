// Stand-in for the response that unnamed/Fetcher returns (library unidentified): no members, since it calls none.
package unnamed;

public class Response {
}
