/*
 * Collects stateless static helpers. One group translates between integer result codes and payment
 * error types 1 to 8, and gives each type its Chinese message text. Others name network types,
 * fold values into running hash codes, build strings, write boolean flags to a Parcel and release
 * resources by their type. No method keeps state between calls, so the helpers can be called in
 * any order.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import cn.lormetro.android.core.ffi.ServerManager;
import cn.lormetro.android.core.ffi.SyncManager;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class Helpers {
    /**
     * Maps a result code to an error type: 9000→1, 6001→3, 6002→4, 4001→6, 5000→7, 8000→8. Every
     * other code, for example 4000 or 6007, maps to 2. Each test is an exact match, so the nesting
     * order does not change the result.
     */
    public static int fromErrorCode(int errorCode) {
        if (errorCode != 4001) {
            if (errorCode != 5000) {
                if (errorCode != 8000) {
                    if (errorCode == 9000) {
                        return 1;
                    }
                    if (errorCode == 6001) {
                        return 3;
                    }
                    if (errorCode == 6002) {
                        return 4;
                    }
                    return 2;
                }
                return 8;
            }
            return 7;
        }
        return 6;
    }

    /**
     * Maps an error type back to a result code for types 1 through 8. Any other type reaches throw
     * null and so raises NullPointerException. Type 5 becomes 6007, which fromErrorCode turns into
     * 2, so a round trip through both methods keeps every type except 5.
     */
    public static int toErrorCode(int paymentErrorType) {
        switch (paymentErrorType) {
            case 1:
                return 9000;
            case 2:
                return 4000;
            case 3:
                return 6001;
            case 4:
                return 6002;
            case 5:
                return 6007;
            case 6:
                return 4001;
            case 7:
                return 5000;
            case 8:
                return 8000;
            default:
                throw null;
        }
    }

    /**
     * Gives the user-facing message for error types 1 through 8, numbered as in toErrorCode. Any
     * other type raises NullPointerException.
     */
    public static String messageFor(int paymentErrorType) {
        switch (paymentErrorType) {
            case 1:
                return "处理成功";
            case 2:
                return "系统繁忙，请稍后再试";
            case 3:
                return "用户取消";
            case 4:
                return "网络连接异常";
            case 5:
                return "支付未完成";
            case 6:
                return "参数错误";
            case 7:
                return "重复请求";
            case 8:
                return "支付结果确认中";
            default:
                throw null;
        }
    }

    /**
     * Names a network type numbered 1 to 16. Some numbers share a name (5 to 7, and 8 to 9), so a
     * name cannot be mapped back to one number. Values outside 1 to 16 raise NullPointerException.
     */
    public static String networkTypeName(int type) {
        switch (type) {
            case 1:
                return "WIFI";
            case 2:
                return "unicom2G";
            case 3:
                return "mobile2G";
            case 4:
                return "telecom2G";
            case 5:
            case 6:
            case 7:
                return "telecom3G";
            case 8:
            case 9:
                return "unicom3G";
            case 10:
                return "LTE";
            case 11:
                return "IDEN";
            case 12:
                return "HSUPA";
            case 13:
                return "HSPA";
            case 14:
                return "HSPAP";
            case 15:
                return "5G";
            case 16:
                return "none";
            default:
                throw null;
        }
    }

    /**
     * Folds a long into a running hash by adding the seed to the value's hash and then
     * multiplying, with int overflow wrapping silently. Passing each result as the next seed
     * chains fields: seed 0, multiplier 31 and value 1 give (1 + 0) * 31 = 31.
     */
    public static int hashLong(int seed, int multiplier, long value) {
        return (Long.hashCode(value) + seed) * multiplier;
    }

    /**
     * Same combining step for a String; a null string throws NullPointerException.
     */
    public static int hashString(int seed, int multiplier, String str) {
        return (str.hashCode() + seed) * multiplier;
    }

    public static int hashList(int seed, int multiplier, List list) {
        return (list.hashCode() + seed) * multiplier;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so seed 0 with multiplier 31 turns
     * true into 1231 * 31 = 38161.
     */
    public static int hashBoolean(int seed, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + seed) * multiplier;
    }

    /**
     * Same combining step, but the object comes first in the argument list; a null item throws
     * NullPointerException.
     */
    public static int hashObject(Object item, int seed, int multiplier) {
        return (item.hashCode() + seed) * multiplier;
    }

    /**
     * Puts the prefix before the decimal value, for example (7, "id=") gives "id=7".
     */
    public static String appendInt(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Uses the runtime class's simple name, so a subclass reports its own name and an anonymous
     * class contributes an empty string before the suffix.
     */
    public static String concatServerName(ServerManager serverManager, String called) {
        return serverManager.getClass().getSimpleName().concat(called);
    }

    public static String concatSyncName(SyncManager syncManager, String called) {
        return syncManager.getClass().getSimpleName().concat(called);
    }

    public static String concatFive(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5).toString();
    }

    /**
     * Returns the builder rather than a String so callers can keep appending after prefix, value
     * and suffix.
     */
    public static StringBuilder buildWithLong(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder buildFive(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5);
    }

    /**
     * Writes the three flags in argument order; whatever reads them back must read them in the
     * same order.
     */
    public static void writeFlags(android.os.Parcel writer, boolean first, boolean second, boolean third) {
        writer.writeBoolean(first);
        writer.writeBoolean(second);
        writer.writeBoolean(third);
    }

    /**
     * Releases a resource according to its type. The parameter is declared AutoCloseable, so every
     * non-null argument takes the first branch and is closed, and any exception from close()
     * reaches the caller. A null argument fails every instanceof test and ends in
     * IllegalArgumentException.
     */
    public static void closeQuietly(AutoCloseable obj) throws Exception {
        if (obj instanceof AutoCloseable) {
            ((AutoCloseable) obj).close();
        } else if (obj instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) obj;
            if (executorService != ForkJoinPool.commonPool()) {
                boolean terminated = executorService.isTerminated();
                if (!terminated) {
                    executorService.shutdown();
                    boolean interrupted = false;
                    while (!terminated) {
                        try {
                            terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException unused) {
                            if (!interrupted) {
                                executorService.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else if (obj instanceof TypedArray) {
            ((TypedArray) obj).recycle();
        } else if (obj instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) obj).release();
        } else {
            if (!(obj instanceof MediaDrm)) {
                throw new IllegalArgumentException();
            }
            ((MediaDrm) obj).release();
        }
    }
}
