/*
 * A ThreadLocal whose per-thread starting value depends on kind. Kind 0 builds a coroutine context
 * from this thread's Choreographer and a handler on its Looper. Kind 1 builds a strict
 * SimpleDateFormat for the US locale in lm5.a's time zone. Any other kind gives a new Random. Each
 * thread gets its own instance on first get().
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import kotlin.coroutines.CoroutineContext;

public final class ThreadLocalProvider extends ThreadLocal {
    public final int kind;

    public ThreadLocalProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        DateFormat format;
        switch (this.kind) {
            case 0:
                Object obj = ai.w;
                Choreographer choreographer;
                choreographer = Choreographer.getInstance();
                Looper looper = Looper.myLooper();
                CoroutineContext context;
                if (looper != null) {
                    // The handler and the dispatcher are tied to the calling thread's Looper, so
                    // the context built here serves only that thread.
                    Handler handler = po5.C(looper);
                    ai dispatcher = new ai(choreographer, handler);
                    context = CoroutineFactory.C(dispatcher, dispatcher.v);
                } else {
                    // Without a Looper, oj2.l receives the message and the value for this thread
                    // is null.
                    oj2.l("no Looper on this thread");
                    context = null;
                }
                return context;
            case 1:
                Locale locale = Locale.US;
                // Pattern: day name, two-digit day, month name, four-digit year, 24-hour time,
                // then the literal GMT. The US locale fixes English day and month names.
                format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", locale);
                // Non-lenient parsing rejects out-of-range fields such as day 32 instead of
                // rolling them into the next month.
                format.setLenient(false);
                format.setTimeZone(lm5.a);
                return format;
            default:
                return new Random();
        }
    }
}
