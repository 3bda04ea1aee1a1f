/*
 * Parses base-10 int text without throwing. Digits are accumulated as a negative number against a
 * limit chosen by the sign, so the one extra negative value, Integer.MIN_VALUE, needs no special
 * case. The sign is flipped at the end for positive text.
 */
package mb;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public abstract class StringsNumberConversions extends StringsNumberConversionsJvm {
   /**
    * Parses a base-10 int, returning null for empty text, a lone sign, any non-digit or overflow.
    */
   public static Integer toIntOrNull(String text) {
      // Radix 10 always passes this check; it throws only for radixes outside 2 to 36.
      CharsKt.checkRadix(10);
      int length = text.length();
      if (length == 0) {
         return null;
      } else {
         int result = 0;
         char firstChar = text.charAt(0);
         // Positive results may reach only -Integer.MAX_VALUE, so "2147483648" overflows while
         // "-2147483648" parses.
         int limit = -2147483647;
         int index;
         boolean isNegative;
         // Characters below '0' can only be a sign; anything else there makes the text invalid.
         if (Intrinsics.compare(firstChar, 48) < 0) {
            index = 1;
            // A lone "+" or "-" has no digits and gives null.
            if (length == 1) {
               return null;
            }

            if (firstChar == '-') {
               limit = Integer.MIN_VALUE;
               isNegative = true;
            } else {
               if (firstChar != '+') {
                  return null;
               }

               isNegative = false;
            }
         } else {
            index = 0;
            isNegative = false;
         }

         // Digits are accumulated as a negative value so that Integer.MIN_VALUE fits.
         int limitBeforeMultiply = -59652323;

         while(index < length) {
            // Character.digit also accepts non-ASCII Unicode decimal digits.
            int digit = Character.digit(text.charAt(index), 10);
            if (digit < 0) {
               return null;
            }

            // -59652323 is Integer.MIN_VALUE / 36, a coarse bound; once passed, it is tightened to
            // limit / 10 and a second pass means overflow.
            if (result < limitBeforeMultiply) {
               if (limitBeforeMultiply != -59652323) {
                  return null;
               }

               // limit / 10 is -214748364 for both signs, the smallest value that can still take
               // another digit.
               limitBeforeMultiply = limit / 10;
               if (result < limitBeforeMultiply) {
                  return null;
               }
            }

            int multiplied = result * 10;
            // Checks that subtracting the digit cannot go below limit.
            if (multiplied < limit + digit) {
               return null;
            }

            // Subtracting keeps result at or below 0: "42" goes 0, -4, -42, and the sign is
            // applied below.
            result = multiplied - digit;
            ++index;
         }

         if (isNegative) {
            return result;
         } else {
            // Negating cannot overflow here, because positive text stops at -Integer.MAX_VALUE.
            return -result;
         }
      }
   }
}
