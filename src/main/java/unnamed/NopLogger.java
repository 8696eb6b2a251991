/*
 * Logger that discards all output. Its name is "NOP", d always returns false, and every other
 * override ignores its arguments. One shared INSTANCE is provided, and the protected constructor
 * leaves room for subclasses.
 */
package unnamed;

public class NopLogger extends org.slf4j.helpers.a {
	private static final long serialVersionUID = -517220405410904473L;

	public static final NopLogger INSTANCE = new NopLogger();

	protected NopLogger() {
	}

	@Override // org.slf4j.helpers.a
	public String getName() {
		return "NOP";
	}

	@Override // org.slf4j.helpers.a
	public final boolean d() {
		return false;
	}

	@Override // org.slf4j.helpers.a
	public final void e(String msg, Throwable t) {
	}

	@Override // org.slf4j.helpers.a
	public final void g(String msg) {
	}

	@Override // org.slf4j.helpers.a
	public final void a(String msg, Throwable t) {
	}

	@Override // org.slf4j.helpers.a
	public final void c(String msg, Object arg1, Object arg2) {
	}

	@Override // org.slf4j.helpers.a
	public final void b(String msg) {
	}

	@Override // org.slf4j.helpers.a
	public final void f(String msg, Object arg) {
	}
}
