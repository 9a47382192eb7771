// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.base;

/** The screen side of a presenter. */
public interface IView {
}
