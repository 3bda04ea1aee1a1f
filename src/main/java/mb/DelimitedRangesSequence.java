/*
 * Holds an input and a match finder and creates a new DelimitedRangesIterator on every iterator
 * call. Each pass therefore starts from index 0, independent of the others.
 */
package mb;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;

public final class DelimitedRangesSequence implements kotlin.sequences.Sequence {
   public final CharSequence input;
   public final Lambda getNextMatch;

   /**
    * The input is kept as given; nothing is read from it until iteration.
    */
   public DelimitedRangesSequence(CharSequence input, Function2 getNextMatch) {
      Intrinsics.checkNotNullParameter(input, "input");
      this.input = input;
      // The cast requires getNextMatch to be a Kotlin Lambda and not just any Function2; any other
      // implementation throws ClassCastException here.
      this.getNextMatch = (Lambda)getNextMatch;
   }

   @Override
   public final Iterator iterator() {
      return new DelimitedRangesIterator(this);
   }
}
