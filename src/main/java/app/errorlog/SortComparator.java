/*
 * One comparator class gives two orders, chosen by mode. Mode 0 sorts ErrorReport objects by
 * timestamp, newest first. Any other mode, including byCount's 1, sorts Ranking.Entry objects by
 * item.count, smallest first.
 */
package app.errorlog;

import java.util.Comparator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import ranking.Ranking;

public final class SortComparator implements Comparator {
   public final int mode;
   public static final SortComparator byCount = new SortComparator(1);
   public static final SortComparator byTimestamp = new SortComparator(0);

   public SortComparator(int mode) {
      this.mode = mode;
   }

   @Override
   public final int compare(Object o1, Object ob2) {
      switch(this.mode) {
      case 0: {
         ErrorReport first = (ErrorReport) o1;
         ErrorReport second = (ErrorReport) ob2;
         Intrinsics.checkNotNullExpressionValue(second, "o2");
         Objects.requireNonNull(first);
         Long firstTimestamp = first.timestamp;
         // A report with a null timestamp sorts ahead of one with a timestamp; when both are null
         // the first is put ahead. Example: 5 against 9 gives compare(9, 5) = 1, so 9 comes first.
         if (firstTimestamp == null) {
            return -1;
         }
         long firstValue = firstTimestamp;
         Long secondTimestamp = second.timestamp;
         return secondTimestamp == null ? 1 : Intrinsics.compare(secondTimestamp.longValue(), firstValue);
      }
      default: {
         Ranking.Entry first = (Ranking.Entry) o1;
         Ranking.Entry second = (Ranking.Entry) ob2;
         return Integer.compare(first.item.count, second.item.count);
      }
      }
   }
}
