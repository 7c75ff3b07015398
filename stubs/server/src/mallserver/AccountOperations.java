/*
 * Stand-in for the backend's account operations (part of the mall server stand-in, see MallServer).
 */
package mallserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Account operations: SMS (stands in for the SMS gateway too), REGISTER, LOGIN, GET_USER_INFO, LOGOUT,
 * FORGET_PWD and RESET_PWD. Request keys are those of SmsPostContentEntity, RegisterPostContentEntity,
 * LoginPostContentEntity, ForgetPostContentEntity and ResetPostContentEntity; the user is answered as
 * RegisterResultContentEntity (see {@link MallUser}).
 */
public class AccountOperations {
    /** EnumSms.REGISTER.value(): the SMS type whose code REGISTER checks. */
    static final String SMS_REGISTER = "REGISTER";
    /** EnumSms.FORGET_PWD.value(): the SMS type whose code FORGET_PWD checks. */
    static final String SMS_FORGET_PWD = "FORGET_PWD";

    private static final String CODE_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final MallData data;
    private final SecureRandom random = new SecureRandom();

    public AccountOperations(MallData data) {
        this.data = data;
    }

    public void register(MallServer server) {
        server.on("SMS", this::sms);
        server.on("REGISTER", this::register);
        server.on("LOGIN", this::login);
        server.on("GET_USER_INFO", server.loggedIn((request, user) -> MallServer.ok(user)));
        server.on("LOGOUT", server.loggedIn(this::logout));
        server.on("FORGET_PWD", this::forgetPassword);
        server.on("RESET_PWD", server.loggedIn(this::resetPassword));
    }

    /** [{Cellphone, Type}]: sends a fresh 6-digit code, printed as "SMS phone type code". */
    private JsonObject sms(MallRequest request) {
        JsonObject item = request.item(0);
        String phone = MallRequest.string(item, "Cellphone");
        String type = MallRequest.string(item, "Type");
        if (!isPhone(phone)) {
            return MallServer.fail("手机号码格式不正确");
        }
        if (type.isEmpty()) {
            return MallServer.fail("短信类型错误");
        }
        if (type.equals(SMS_FORGET_PWD) && data.userByPhone(phone) == null) {
            return MallServer.fail("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        data.putSmsCode(phone, type, code);
        System.out.println("SMS " + phone + " " + type + " " + code);
        return MallServer.ok(null);
    }

    /**
     * [{CellPhone, VerifyCode, RefereeUserCode, Password, ConfirmPassword, RealName}]: the new user, logged in. The
     * forms that ask for a real name check it themselves; without one the user has an empty NickName too.
     */
    private JsonObject register(MallRequest request) {
        JsonObject item = request.item(0);
        String phone = MallRequest.string(item, "CellPhone");
        String code = MallRequest.string(item, "VerifyCode");
        String referee = MallRequest.string(item, "RefereeUserCode");
        String password = MallRequest.string(item, "Password");
        String realName = MallRequest.string(item, "RealName");
        if (!isPhone(phone)) {
            return MallServer.fail("手机号码格式不正确");
        }
        if (password.isEmpty()) {
            return MallServer.fail("密码不能为空");
        }
        if (!password.equals(MallRequest.string(item, "ConfirmPassword"))) {
            return MallServer.fail("两次输入的密码不一致");
        }
        if (code.isEmpty() || !code.equals(data.smsCode(phone, SMS_REGISTER))) {
            return MallServer.fail("验证码错误");
        }
        if (data.userByPhone(phone) != null) {
            return MallServer.fail("该手机号已注册");
        }
        if (!referee.isEmpty() && data.userByCode(referee) == null) {
            return MallServer.fail("推荐码不存在");
        }
        MallUser user = new MallUser();
        user.Id = data.newUserId();
        user.Token = newToken();
        user.CellPhone = phone;
        user.RealName = realName;
        user.NickName = realName;
        user.UserCode = newUserCode();
        user.password = password;
        user.refereeUserCode = referee;
        data.addUser(user);
        data.removeSmsCode(phone, SMS_REGISTER);
        return MallServer.ok(user);
    }

    /** [{UserName, Password}]: the user with a fresh token. */
    private JsonObject login(MallRequest request) {
        JsonObject item = request.item(0);
        MallUser user = data.userByPhone(MallRequest.string(item, "UserName"));
        if (user == null || !user.password.equals(MallRequest.string(item, "Password"))) {
            return MallServer.fail("用户名或密码错误");
        }
        user.Token = newToken();
        return MallServer.ok(user);
    }

    /** [{Cellphone, VerifyCode, NewPassword, ConfirmPassword}]: sets the password of the phone's user. */
    private JsonObject forgetPassword(MallRequest request) {
        JsonObject item = request.item(0);
        String phone = MallRequest.string(item, "Cellphone");
        String code = MallRequest.string(item, "VerifyCode");
        String password = MallRequest.string(item, "NewPassword");
        MallUser user = data.userByPhone(phone);
        if (user == null) {
            return MallServer.fail("该手机号未注册");
        }
        if (code.isEmpty() || !code.equals(data.smsCode(phone, SMS_FORGET_PWD))) {
            return MallServer.fail("验证码错误");
        }
        String refused = checkNewPassword(password, MallRequest.string(item, "ConfirmPassword"));
        if (refused != null) {
            return MallServer.fail(refused);
        }
        user.password = password;
        data.removeSmsCode(phone, SMS_FORGET_PWD);
        return MallServer.ok(null);
    }

    /** [{OldPassword, NewPassword, ConfirmPassword}]: changes the logged-in user's password. */
    private JsonObject resetPassword(MallRequest request, MallUser user) {
        JsonObject item = request.item(0);
        String password = MallRequest.string(item, "NewPassword");
        if (!user.password.equals(MallRequest.string(item, "OldPassword"))) {
            return MallServer.fail("原密码错误");
        }
        String refused = checkNewPassword(password, MallRequest.string(item, "ConfirmPassword"));
        if (refused != null) {
            return MallServer.fail(refused);
        }
        user.password = password;
        return MallServer.ok(null);
    }

    /** The refusal for a new password, or null when it may be set. */
    private static String checkNewPassword(String password, String confirm) {
        if (password.isEmpty()) {
            return "新密码不能为空";
        }
        if (!password.equals(confirm)) {
            return "两次输入的密码不一致";
        }
        return null;
    }

    private JsonObject logout(MallRequest request, MallUser user) {
        user.Token = null;
        return MallServer.ok(null);
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A 6-letter code no user has yet, for others to give as RefereeUserCode. */
    private String newUserCode() {
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(CODE_LETTERS.charAt(random.nextInt(CODE_LETTERS.length())));
            }
            if (data.userByCode(code.toString()) == null) {
                return code.toString();
            }
        }
    }
}
