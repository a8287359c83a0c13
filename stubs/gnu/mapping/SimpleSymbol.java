// Stand-in for Kawa's gnu.mapping.SimpleSymbol: a name, equal to any symbol of the same name.
package gnu.mapping;

public class SimpleSymbol {
   final String name;

   public SimpleSymbol(String name) {
      this.name = name;
   }

   @Override
   public boolean equals(Object o) {
      return o instanceof SimpleSymbol && ((SimpleSymbol) o).name.equals(this.name);
   }

   @Override
   public int hashCode() {
      return this.name.hashCode();
   }

   @Override
   public String toString() {
      return this.name;
   }
}
