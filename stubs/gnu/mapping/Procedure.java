// Stand-in for Kawa's gnu.mapping.Procedure: something applied to an array of arguments.
package gnu.mapping;

public interface Procedure {
   Object applyN(Object[] args) throws Throwable;
}
