package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The restore-by-order page's submit button (ComposableContentLambda kind 1): restores the
 * membership of the order number the field holds. Kind 0 is the only body.
 */
public final class RestoreOrderSubmitLambda implements Function0 {
    public final MembershipViewModel2 viewModel;
    public final MutableState orderNumber;
    public final int kind;

    public RestoreOrderSubmitLambda(MembershipViewModel2 viewModel, MutableState orderNumber, int kind) {
        this.viewModel = viewModel;
        this.orderNumber = orderNumber;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        viewModel.restorePurchase((String) orderNumber.getValue());
        return Unit.INSTANCE;
    }
}
