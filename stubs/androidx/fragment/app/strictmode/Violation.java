// Stand-in: not androidx.fragment's own class, which no registry here serves as a jar. It holds
// only the one member that app.compat.StrictModeHelper reads, under the name that code uses.
package androidx.fragment.app.strictmode;

/**
 * Concrete and built directly from any object, null included, whereas the androidx Violation is
 * abstract.
 */
public class Violation extends RuntimeException {

    public final Object M9iPahaCBD5PPXfdzauePJf;

    public Violation(Object value) {
        this.M9iPahaCBD5PPXfdzauePJf = value;
    }
}
