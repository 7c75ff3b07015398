/*
 * Stand-in for the server's real-name verification: AUTHENTICATION, checked against the SMS code of type
 * AUTHENTICATION that the SMS operation sent to the user's phone.
 */
package mallserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * AUTHENTICATION [{Gender "1"|"2", IdCard, RealName, VerifyCode}] for the logged-in user: checks the form,
 * the code and the ID card number (18 characters with its check character), then marks the user verified
 * (IsRealNameAuthentication, RealName), which GET_USER_INFO reports.
 */
public class AuthenticationOperations {
    /** EnumSms.AUTHENTICATION.value(). */
    static final String SMS_AUTHENTICATION = "AUTHENTICATION";

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECKS = "10X98765432";

    private final MallData data;
    /** The ID card number and gender each verified user gave, by user id. */
    private final Map<Long, String[]> identities = new ConcurrentHashMap<>();

    public AuthenticationOperations(MallData data) {
        this.data = data;
    }

    public void register(MallServer server) {
        server.on("AUTHENTICATION", server.loggedIn(this::authenticate));
    }

    private JsonObject authenticate(MallRequest request, MallUser user) {
        JsonObject item = request.item(0);
        String realName = MallRequest.string(item, "RealName");
        String idCard = MallRequest.string(item, "IdCard").toUpperCase();
        String gender = MallRequest.string(item, "Gender");
        String code = MallRequest.string(item, "VerifyCode");
        if (user.IsRealNameAuthentication) {
            return MallServer.fail("您已完成实名认证");
        }
        if (realName.isEmpty() || realName.length() > 32) {
            return MallServer.fail("真实姓名格式不正确");
        }
        if (!gender.equals("1") && !gender.equals("2")) {
            return MallServer.fail("请选择性别");
        }
        if (!isIdCard(idCard)) {
            return MallServer.fail("身份证号码不正确");
        }
        if (code.isEmpty() || !code.equals(data.smsCode(user.CellPhone, SMS_AUTHENTICATION))) {
            return MallServer.fail("验证码错误");
        }
        data.removeSmsCode(user.CellPhone, SMS_AUTHENTICATION);
        identities.put(user.Id, new String[] {idCard, gender});
        user.RealName = realName;
        user.IsRealNameAuthentication = true;
        return MallServer.ok(null);
    }

    /** 17 digits and the check character of the ISO 7064 MOD 11-2 sum of their weights. */
    static boolean isIdCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECKS.charAt(sum % 11) == id.charAt(17);
    }
}
