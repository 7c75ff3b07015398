/*
 * Stand-in for the backend's personal-centre figures (part of the mall server stand-in, see MallServer).
 */
package mallserver;

import com.google.gson.JsonObject;

/**
 * GET_USER_INFO, chained onto AccountOperations' answer: it first counts the user's orders that wait for
 * the user's next step (OrderDealCount, the app's 我的订单(n)): bought or upgraded ones (to deliver,
 * return, exchange or merge) and shipped ones (to receive); see OrderOperations for the states.
 */
public class PersonCenterOperations {
    private final MallData data;

    public PersonCenterOperations(MallData data) {
        this.data = data;
    }

    public void register(MallServer server) {
        MallServer.Operation base = server.operation("GET_USER_INFO");
        server.on("GET_USER_INFO", server.loggedIn((request, user) -> {
            user.OrderDealCount = dealCount(user);
            return base.run(request);
        }));
    }

    private int dealCount(MallUser user) {
        synchronized (data) {
            int count = 0;
            for (JsonObject order : data.ordersOf(user)) {
                int state = order.has("OrderBuyState") ? order.get("OrderBuyState").getAsInt() : 0;
                if (state == OrderOperations.BOUGHT || state == OrderOperations.UPGRADE_SUCCESS
                        || state == OrderOperations.UPGRADE_FAIL || state == OrderOperations.SHIPPED) {
                    count++;
                }
            }
            return count;
        }
    }
}
