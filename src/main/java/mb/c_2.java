package mb;

import eb.p_2;

import java.util.Iterator;

public final class c_2 implements lb.e_2 {
   public final CharSequence a;
   public final fb.f_2 b;

   /**
    * The input is kept as given; nothing is read from it until iteration.
    */
   public c_2(CharSequence input, p_2 getNextMatch) {
      fb.e_2.f(input, "input");
      this.a = input;
      this.b = (fb.f_2)getNextMatch;
   }

   @Override
   public final Iterator iterator() {
      return new b_2(this);
   }
}
