// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// `MembershipManager` as a licence-server stand-in that always refuses. There is no licence
// server behind it and no state that could ever grant a membership: the entitlement snapshot
// always says "no membership, no trial", the payment snapshot is empty, and every purchase
// verification, restore, e-mail binding and trial request is refused with
// `LormetroError::Resource { NOT_FOUND }` (the app shows its detail through ExceptionMapper).
// Creating an order is refused too, so the app never reaches its payment step.
// Handlers are re-exported by api.rs (`pub use crate::membership::*;`).

use std::sync::Arc;

use crate::abi::CallError;
use crate::objects::Object;
use crate::wire::{self, utf8, Reader, Writer};

const PRODUCT_ID: &str = "lifetime";

/// `MembershipEntitlementSnapshot { hasMembership, isPaidMember, isBetaTrialActive,
/// betaTrialDaysRemaining?, betaTrialEligible }`: never a member, no trial.
fn no_membership() -> Vec<u8> {
    Writer::new().bool(false).bool(false).bool(false).u8(0).bool(false).finish()
}

/// The refusal of the licence-server stand-in.
fn refused(detail: &str, resource_type: &str, resource_id: Option<&str>) -> CallError {
    wire::resource_error(wire::RESOURCE_NOT_FOUND, detail, resource_type, resource_id)
}

fn device(buf: &[u8]) -> Result<(String, String, String), CallError> {
    Reader::all(buf, |r| Ok((r.string()?, r.string()?, r.string()?)))
}

pub fn method_membershipmanager_entitlement(_this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    Ok(no_membership())
}

/// `MembershipPaymentSnapshot { orderId?, platform?, email?, purchaseTimeMs?, validateTimeMs? }`:
/// no payment.
pub fn method_membershipmanager_payment_snapshot(_this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    Ok(Writer::new().u8(0).u8(0).u8(0).u8(0).u8(0).finish())
}

/// Nothing online to refresh: the (absent) membership stays as it is.
pub fn method_membershipmanager_maybe_refresh_online_status(_this: Arc<Object>, device_info: Vec<u8>, _force: i8) -> Result<(), CallError> {
    device(&device_info).map(drop)
}

/// `MembershipLifetimeProductSnapshot { id, title, description, price, rawPrice, currencyCode,
/// currencySymbol }`: the one product, which the stand-in does not sell.
pub fn method_membershipmanager_load_lifetime_product(_this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    Ok(Writer::new()
        .string(PRODUCT_ID)
        .string("终身会员")
        .string("替代核心（stand-in）：没有许可证服务器，无法购买或验证会员")
        .string("¥0.00")
        .f64(0.0)
        .string("CNY")
        .string("¥")
        .finish())
}

/// Creating an order is refused like every other purchase step.
pub fn method_membershipmanager_create_alipay_order(_this: Arc<Object>, product_id: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let product = Reader::all(&product_id, Reader::opt_string)?;
    let product = product.unwrap_or_else(|| PRODUCT_ID.to_string());
    if !product.eq_ignore_ascii_case(PRODUCT_ID) {
        return Err(refused(&format!("没有商品 {product}"), "membership_product", Some(&product)));
    }
    // The licence server stand-in sells nothing: no order is ever created.
    Err(refused(&format!("商品 {product} 暂不可购买"), "membership_product", Some(&product)))
}

pub fn method_membershipmanager_verify_alipay_transaction(_this: Arc<Object>, transaction_id: Vec<u8>, device_info: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let id = utf8(transaction_id)?;
    device(&device_info)?;
    Err(refused(&format!("未找到交易 {id} 的有效付款记录"), "membership_transaction", Some(&id)))
}

pub fn method_membershipmanager_verify_store_transaction(_this: Arc<Object>, transaction: Vec<u8>, device_info: Vec<u8>) -> Result<Vec<u8>, CallError> {
    utf8(transaction)?;
    device(&device_info)?;
    Err(refused("未找到有效的商店购买记录", "membership_transaction", None))
}

pub fn method_membershipmanager_restore_by_order_id(_this: Arc<Object>, order_id: Vec<u8>, device_info: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let id = utf8(order_id)?;
    device(&device_info)?;
    if id.trim().is_empty() {
        return Err(wire::validation_error(wire::VALIDATION_INVALID_INPUT, "订单号不能为空", Some("orderId")));
    }
    Err(refused(&format!("未找到订单 {} 的会员购买记录", id.trim()), "membership_order", Some(id.trim())))
}

pub fn method_membershipmanager_restore_by_email(
    _this: Arc<Object>,
    email: Vec<u8>,
    code: Vec<u8>,
    purpose: Vec<u8>,
    device_info: Vec<u8>,
) -> Result<Vec<u8>, CallError> {
    let email = utf8(email)?;
    utf8(code)?;
    utf8(purpose)?;
    device(&device_info)?;
    Err(refused(&format!("未找到邮箱 {} 的会员购买记录", email.trim()), "membership_email", Some(email.trim())))
}

pub fn method_membershipmanager_send_email_verification_code(_this: Arc<Object>, email: Vec<u8>, purpose: Vec<u8>) -> Result<(), CallError> {
    let email = utf8(email)?;
    utf8(purpose)?;
    Err(refused(&format!("未找到邮箱 {} 的会员账户，无法发送验证码", email.trim()), "membership_email", Some(email.trim())))
}

pub fn method_membershipmanager_bind_email(_this: Arc<Object>, a: Vec<u8>, b: Vec<u8>, c: Vec<u8>) -> Result<(), CallError> {
    for s in [a, b, c] {
        utf8(s)?;
    }
    Err(refused("没有可绑定邮箱的会员", "membership", None))
}

pub fn method_membershipmanager_activate_beta_trial(_this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    Err(refused("没有可用的测试试用", "membership_trial", None))
}

pub fn method_membershipmanager_cancel_beta_trial(_this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    Err(refused("没有进行中的测试试用", "membership_trial", None))
}

/// There is no payment to clear.
pub fn method_membershipmanager_clear_payment(_this: Arc<Object>) -> Result<(), CallError> {
    Ok(())
}
