package mb;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;

public final class c_2 implements kotlin.sequences.Sequence {
   public final CharSequence a;
   public final Lambda b;

   /**
    * The input is kept as given; nothing is read from it until iteration.
    */
   public c_2(CharSequence input, Function2 getNextMatch) {
      Intrinsics.checkNotNullParameter(input, "input");
      this.a = input;
      this.b = (Lambda)getNextMatch;
   }

   @Override
   public final Iterator iterator() {
      return new b_2(this);
   }
}
