/*
 * Wraps one of two deferred actions as a no-argument function, and kind picks which one runs. Kind
 * 0 sends a stream reset through a connection's writer and fails the connection if the write
 * throws. Any other kind calls a one-argument function with the index and then clears a flag.
 * Every field is final and set in the constructor.
 */
package unnamed;

import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    /**
     * 0 selects the reset path; any other value selects the callback path, where target must be a
     * Function1 and payload a BooleanFlag.
     */
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    public CallbackAction(Object target, int index, Object payload, int type) {
        this.kind = type;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int type = this.kind;
        Unit result = Unit.INSTANCE;
        Object _payload = this.payload;
        int _index = this.index;
        Object _target = this.target;

        switch (type) {
            case 0:
                StreamConnection connection = (StreamConnection) _target;
                ErrorCode errorCode = (ErrorCode) _payload;
                try {
                    // sendReset may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.writer.sendReset(_index, errorCode);
                } catch (IOException ex) {
                    ErrorCode protocolError = ErrorCode.PROTOCOL_ERROR;
                    connection.failConnection(protocolError, protocolError, ex);
                }
                return result;

            default:
                Function1 function = (Function1) _target;
                BooleanFlag flag = (BooleanFlag) _payload;
                function.invoke(Integer.valueOf(_index));
                // The flag is cleared only after the callback returns; if the callback throws, the
                // flag keeps its old value.
                flag.setValue(Boolean.FALSE);
                return result;
        }
    }
}
