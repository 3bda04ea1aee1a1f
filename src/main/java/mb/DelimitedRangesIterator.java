/*
 * Splits the sequence's input into index ranges lazily. hasNext computes at most one item ahead
 * through calcNext and caches it, with nextState recording whether it is ready. next hands the
 * item out and resets the state to -1, so the following hasNext computes again. getNextMatch is
 * called with the input and a start index and returns an (index, length) pair, or null when
 * nothing more matches.
 */
package mb;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks DelimitedRangesSequence's input: each item is the range before the next match that getNextMatch finds, and
 * the last one the rest of the input.
 */
public final class DelimitedRangesIterator implements Iterator {
   private final DelimitedRangesSequence sequence;
   /** -1 not computed yet, 0 finished, 1 nextItem ready. */
   private int nextState = -1;
   /**
    * Start of the range being built: 0 at first, then just past each match.
    */
   private int currentStartIndex;
   /**
    * Where the next match search begins; it becomes -1 once the tail range has been produced.
    */
   private int nextSearchIndex;
   private IntRange nextItem;

   public DelimitedRangesIterator(DelimitedRangesSequence sequence) {
      this.sequence = sequence;
   }

   private void calcNext() {
      CharSequence input = sequence.input;
      // Reached on the call after the tail range, which is what ends iteration.
      if (nextSearchIndex < 0) {
         nextState = 0;
         nextItem = null;
         return;
      }
      // A search index past the end, which can follow an empty match at the last position, is
      // treated as no match without calling getNextMatch.
      Pair match = nextSearchIndex > input.length() ? null
            : (Pair)((Function2)sequence.getNextMatch).invoke(input, nextSearchIndex);
      if (match == null) {
         // The tail range: for input "a,b" split on commas, the first item is 0..0 and the tail is
         // 2..2. An input ending in a match gives an empty range such as 2..1.
         nextItem = new IntRange(currentStartIndex, input.length() - 1);
         nextSearchIndex = -1;
      } else {
         int index = (Integer)match.getFirst();
         int length = (Integer)match.getSecond();
         // The range ends just before the match, so a match at currentStartIndex gives an empty
         // range such as 3..2.
         nextItem = new IntRange(currentStartIndex, index - 1);
         currentStartIndex = index + length;
         // An empty match moves the search one character on.
         nextSearchIndex = currentStartIndex + (length == 0 ? 1 : 0);
      }
      nextState = 1;
   }

   @Override
   public boolean hasNext() {
      if (nextState == -1) {
         calcNext();
      }
      return nextState == 1;
   }

   @Override
   public Object next() {
      if (!hasNext()) {
         throw new NoSuchElementException();
      }
      IntRange item = nextItem;
      nextItem = null;
      nextState = -1;
      return item;
   }
}
