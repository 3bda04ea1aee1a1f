/*
 * Static string helpers in the Kotlin standard-library style. Each checks its receiver for null
 * through Intrinsics, then calls the matching java.lang.String method, or for replace builds the
 * result with a StringBuilder. Both startsWith overloads send case-insensitive checks through
 * regionMatches.
 */
package mb;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import java.util.Collection;
import java.util.Iterator;

public abstract class StringsJvm extends StringsNumberConversions {
   /**
    * Null-safe case-insensitive equality; two nulls are equal, one null is not.
    */
   public static boolean equalsIgnoreCase(String first, String second) {
      if (first == null) {
         return second == null;
      } else {
         // String.equalsIgnoreCase returns false for a null argument, which covers the case of a
         // non-null first and a null second.
         return first.equalsIgnoreCase(second);
      }
   }

   /**
    * True for empty text or text made only of whitespace or space characters; false at the first
    * other character.
    */
   public static final boolean isBlank(String text) {
      Intrinsics.checkNotNullParameter(text, "<this>");
      if (text.length() != 0) {
         IntProgression indices = new IntRange(0, text.length() - 1);
         // IntRange is not a Collection, so this test always passes; the length check above has
         // already excluded empty text.
         if (!(indices instanceof Collection) || !((Collection)indices).isEmpty()) {
            Iterator iterator = indices.iterator();
            char current;

            // For "  a" the loop stops at 'a' and returns false. For "\t " it runs out of indices
            // and returns true.
            do {
               IntProgressionIterator indexIterator = (IntProgressionIterator)iterator;
               if (!indexIterator.hasNext()) {
                  return true;
               }

               current = text.charAt(indexIterator.nextInt());
            } while (Character.isWhitespace(current) || Character.isSpaceChar(current));

            return false;
         }
      }

      return true;
   }

   /**
    * An offset or length outside either string makes String.regionMatches return false rather than
    * throw.
    */
   public static final boolean regionMatches(int offset, int otherOffset, int length, String text, String other, boolean ignoreCase) {
      Intrinsics.checkNotNullParameter(text, "<this>");
      Intrinsics.checkNotNullParameter(other, "other");
      boolean matches;
      if (!ignoreCase) {
         matches = text.regionMatches(offset, other, otherOffset, length);
      } else {
         matches = text.regionMatches(ignoreCase, offset, other, otherOffset, length);
      }

      return matches;
   }

   /**
    * Replaces every occurrence of oldValue, matched case-sensitively, and returns text itself when
    * there is none.
    */
   public static String replace(String text, String oldValue, String newValue) {
      Intrinsics.checkNotNullParameter(text, "<this>");
      // The search is case-sensitive and starts at index 0; -1 means no occurrence.
      int occurrence = StringsKt.indexOf(text, oldValue, 0, false);
      if (occurrence < 0) {
         return text;
      } else {
         int oldLength = oldValue.length();
         int step;
         // An empty oldValue still moves the next search one character on, so the loop cannot
         // stall at one index.
         if (oldLength >= 1) {
            step = oldLength;
         } else {
            step = 1;
         }

         // Sized for a single replacement, e.g. text 10, old 3, new 5 gives 12; a negative value
         // means int overflow.
         int capacity = text.length() - oldLength + newValue.length();
         if (capacity < 0) {
            throw new OutOfMemoryError();
         }

         StringBuilder builder = new StringBuilder(capacity);
         int copiedUpTo = 0;

         do {
            int current = occurrence;
            // Copies the text between the previous match end and this match, then appends the new
            // value.
            builder = builder.append(text, copiedUpTo, occurrence).append(newValue);
            occurrence = occurrence + oldLength;
            copiedUpTo = occurrence;
            // Stops once a match sits at the very end of text, where no further search can start.
            if (current >= text.length()) {
               break;
            }

            // The next search starts one step past the current match. replace("abcab", "ab", "x")
            // finds 0, then 3, and gives "xcx". An empty oldValue on "ab" with "-" finds 0, 1 and
            // 2 and gives "-a-b-".
            occurrence = StringsKt.indexOf(text, oldValue, current + step, false);
         } while (occurrence > 0);

         // Appends whatever follows the last match.
         String result = builder.append(text, copiedUpTo, text.length()).toString();
         Intrinsics.checkNotNullExpressionValue(result, "stringBuilder.append(this, i, length).toString()");
         return result;
      }
   }

   /**
    * Case-insensitive matching compares exactly prefix.length() characters starting at startIndex.
    */
   public static boolean startsWith(String text, String prefix, int startIndex, boolean ignoreCase) {
      Intrinsics.checkNotNullParameter(text, "<this>");
      boolean matches;
      if (!ignoreCase) {
         // String.startsWith returns false for a startIndex outside the text instead of throwing.
         matches = text.startsWith(prefix, startIndex);
      } else {
         // regionMatches returns false when the prefix runs past the end, so text "ab" with prefix
         // "ABC" is false even ignoring case.
         matches = regionMatches(startIndex, 0, prefix.length(), text, prefix, ignoreCase);
      }

      return matches;
   }

   /**
    * Same check as the other startsWith with startIndex fixed at 0; prefix is passed to the same check that text is.
    */
   public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
      Intrinsics.checkNotNullParameter(text, "<this>");
      Intrinsics.checkNotNullParameter(prefix, "prefix");
      boolean matches;
      if (!ignoreCase) {
         matches = text.startsWith(prefix);
      } else {
         matches = regionMatches(0, 0, prefix.length(), text, prefix, ignoreCase);
      }

      return matches;
   }
}
