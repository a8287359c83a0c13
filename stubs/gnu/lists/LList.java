// Stand-in for Kawa's gnu.lists.LList: a linked list of Pairs ending in Empty. chainN appends to
// the given last pair and returns the new last pair.
package gnu.lists;

import java.util.Iterator;

public class LList implements Iterable<Object> {
   public static final LList Empty = new LList();

   public static Pair list1(Object a) {
      return new Pair(a, Empty);
   }

   public static Pair list2(Object a, Object b) {
      return new Pair(a, list1(b));
   }

   public static Pair list3(Object a, Object b, Object c) {
      return new Pair(a, list2(b, c));
   }

   public static Pair chain1(Pair last, Object a) {
      Pair next = list1(a);
      last.cdr = next;
      return next;
   }

   public static Pair chain4(Pair last, Object a, Object b, Object c, Object d) {
      return chain1(chain1(chain1(chain1(last, a), b), c), d);
   }

   @Override
   public Iterator<Object> iterator() {
      return new Iterator<Object>() {
         Object rest = LList.this;

         public boolean hasNext() {
            return this.rest instanceof Pair;
         }

         public Object next() {
            Pair p = (Pair) this.rest;
            this.rest = p.cdr;
            return p.car;
         }
      };
   }
}
