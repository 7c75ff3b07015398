/*
 * Stand-in for the backend's money operations (recharge, payment, fund history, withdrawal) and for the
 * billing service behind the payment page. The billing service is not part of this project: its page, GET
 * /pay/ID, shows the deposit as unpaid and nothing here ever marks a deposit paid, so a deposit never reaches
 * the balance.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * PAY_LIST (PayListResultContentEntity, from seed.json "payList"), RECHARGE [{ChannelId, DepositAmount}] →
 * {OrderDepositId}, PAY [OrderDepositId, callback URL] → {Html: the payment page's address}, HISTORY_FUND
 * [page] (RechargeHistoryResultContentItem rows, 10 a page), WITHDRAW_INFO (the last withdrawal's account
 * data, WithdrawInfoResultContentEntity keys) and WITHDRAW [{VerifyCode, AccountName, AccountNumber,
 * BankName, WithdrawAmount, UnitedBankNumber}].
 */
public class MoneyOperations {
    /** EnumSms.WITHDRAWALS.value(): the SMS type whose code WITHDRAW checks. */
    static final String SMS_WITHDRAWALS = "WITHDRAWALS";
    /** AmountChangeType of the fund rows: a deposit, a withdrawal. */
    static final int TYPE_DEPOSIT = 1;
    static final int TYPE_WITHDRAW = 2;
    static final int PAGE_SIZE = 10;

    private final MallData data;
    private final AtomicLong nextDepositId = new AtomicLong(1);
    /** Deposits by OrderDepositId: UserId, ChannelName, DepositAmount, CreateTime, Paid, CallBackUrl. */
    private final Map<Long, JsonObject> deposits = new ConcurrentHashMap<>();
    /** Each user's last withdrawal, the data WITHDRAW_INFO fills the form with. */
    private final Map<Long, JsonObject> lastWithdrawals = new ConcurrentHashMap<>();
    private String baseUrl;

    public MoneyOperations(MallData data) {
        this.data = data;
    }

    public void register(MallServer server) {
        baseUrl = "http://127.0.0.1:" + server.getPort();
        server.on("PAY_LIST", request -> MallServer.ok(data.seedObject("payList")));
        server.on("RECHARGE", server.loggedIn(this::recharge));
        server.on("PAY", server.loggedIn(this::pay));
        server.on("HISTORY_FUND", server.loggedIn(this::history));
        server.on("WITHDRAW_INFO", server.loggedIn((request, user) -> {
            JsonObject last = lastWithdrawals.get(user.Id);
            return MallServer.ok(last == null ? new JsonObject() : last.deepCopy());
        }));
        server.on("WITHDRAW", server.loggedIn(this::withdraw));
    }

    /** The pay channel with that id, or null. */
    private JsonObject channel(long channelId) {
        JsonArray channels = data.seedObject("payList").getAsJsonArray("PaymentChannels");
        for (JsonElement channel : channels) {
            if (channel.getAsJsonObject().get("ChannelId").getAsLong() == channelId) {
                return channel.getAsJsonObject();
            }
        }
        return null;
    }

    /** Opens an unpaid deposit, recorded as a fund row that has not succeeded. */
    private JsonObject recharge(MallRequest request, MallUser user) {
        JsonObject item = request.item(0);
        JsonObject channel;
        float amount;
        try {
            channel = channel(Long.parseLong(MallRequest.string(item, "ChannelId")));
            amount = MallData.cents(Float.parseFloat(MallRequest.string(item, "DepositAmount")));
        } catch (NumberFormatException e) {
            return MallServer.fail("充值参数错误");
        }
        if (channel == null) {
            return MallServer.fail("充值方式不存在");
        }
        String name = channel.get("ChannelName").getAsString();
        if (amount <= 0 || amount < channel.get("MinAmountSingle").getAsFloat()) {
            return MallServer.fail(name + "单笔最小充值金额为" + channel.get("MinAmountSingle").getAsFloat());
        }
        if (amount > channel.get("MaxAmountSingle").getAsFloat()) {
            return MallServer.fail(name + "单笔最大充值金额为" + channel.get("MaxAmountSingle").getAsFloat());
        }
        long id = nextDepositId.getAndIncrement();
        JsonObject deposit = new JsonObject();
        deposit.addProperty("UserId", user.Id);
        deposit.addProperty("ChannelName", name);
        deposit.addProperty("DepositAmount", amount);
        deposit.addProperty("CreateTime", MallData.now());
        deposit.addProperty("Paid", false);
        deposits.put(id, deposit);
        data.changeBalance(user, amount, TYPE_DEPOSIT, "充值", false);
        JsonObject content = new JsonObject();
        content.addProperty("OrderDepositId", id);
        return MallServer.ok(content);
    }

    /** [OrderDepositId, callback URL]: the address of the billing service's page for the user's unpaid deposit. */
    private JsonObject pay(MallRequest request, MallUser user) {
        JsonObject deposit;
        try {
            deposit = deposits.get(Long.parseLong(request.param(0)));
        } catch (NumberFormatException e) {
            deposit = null;
        }
        if (deposit == null || deposit.get("UserId").getAsLong() != user.Id) {
            return MallServer.fail("充值订单不存在");
        }
        if (deposit.get("Paid").getAsBoolean()) {
            return MallServer.fail("该充值订单已支付");
        }
        deposit.addProperty("CallBackUrl", request.param(1));
        JsonObject content = new JsonObject();
        content.addProperty("Html", baseUrl + "/pay/" + request.param(0));
        return MallServer.ok(content);
    }

    /** [page]: one page of the user's fund rows, newest first. */
    private JsonObject history(MallRequest request, MallUser user) {
        int page;
        try {
            page = Integer.parseInt(request.param(0));
        } catch (NumberFormatException e) {
            page = 1;
        }
        synchronized (data) {
            return MallServer.ok(CatalogOperations.page(data.fundsOf(user), page, PAGE_SIZE));
        }
    }

    /** Checks the SMS code, the account data and the balance, then debits the balance. */
    private JsonObject withdraw(MallRequest request, MallUser user) {
        JsonObject item = request.item(0);
        String code = MallRequest.string(item, "VerifyCode");
        String accountName = MallRequest.string(item, "AccountName");
        String bankName = MallRequest.string(item, "BankName");
        String accountNumber = MallRequest.string(item, "AccountNumber");
        String unitedBankNumber = MallRequest.string(item, "UnitedBankNumber");
        float amount;
        try {
            amount = MallData.cents(Float.parseFloat(MallRequest.string(item, "WithdrawAmount")));
        } catch (NumberFormatException e) {
            return MallServer.fail("提现金额错误");
        }
        if (code.isEmpty() || !code.equals(data.smsCode(user.CellPhone, SMS_WITHDRAWALS))) {
            return MallServer.fail("验证码错误");
        }
        if (amount <= 0) {
            return MallServer.fail("提现金额不能小于等于0元");
        }
        if (accountName.isEmpty() || accountName.length() > 32) {
            return MallServer.fail("持卡人姓名错误");
        }
        if (bankName.isEmpty() || accountNumber.isEmpty() || unitedBankNumber.isEmpty()) {
            return MallServer.fail("银行信息不完整");
        }
        synchronized (data) {
            if (amount > user.Balance) {
                return MallServer.fail("账户余额不足");
            }
            data.changeBalance(user, -amount, TYPE_WITHDRAW, "提现", true);
        }
        data.removeSmsCode(user.CellPhone, SMS_WITHDRAWALS);
        JsonObject last = new JsonObject();
        last.addProperty("WithdrawAmount", amount);
        last.addProperty("BankName", bankName);
        last.addProperty("AccountName", accountName);
        last.addProperty("AccountNumber", accountNumber);
        last.addProperty("UnitedBankNumber", unitedBankNumber);
        lastWithdrawals.put(user.Id, last);
        return MallServer.ok(null);
    }

    /** GET /pay/ID: the billing service's page for a deposit. The service answers every deposit unpaid. */
    public void payPage(HttpExchange exchange) throws IOException {
        JsonObject deposit;
        try {
            deposit = deposits.get(Long.parseLong(exchange.getRequestURI().getPath().substring("/pay/".length())));
        } catch (NumberFormatException e) {
            deposit = null;
        }
        String body;
        int status = 200;
        if (deposit == null) {
            status = 404;
            body = "<p>充值订单不存在</p>";
        } else {
            body = String.format(Locale.US, "<h3>%s</h3><p>充值金额：%.2f元</p><p>下单时间：%s</p>"
                            + "<p id=\"state\">支付状态：未支付</p><p>支付服务未接入，订单未支付。</p>",
                    deposit.get("ChannelName").getAsString(), deposit.get("DepositAmount").getAsFloat(),
                    deposit.get("CreateTime").getAsString());
        }
        byte[] bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>支付</title></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        MallServer.send(exchange, status, "text/html; charset=utf-8", bytes);
    }
}
