/*
 * Turns account push messages into AccountData and hands them to AccountProvider.
 * processWebSocketJsonData reads the message's "stream" field to pick a branch. Orders and
 * positions are wrapped under a key chosen by the product's suffix, and spot orders are rebuilt
 * with renamed fields. Account messages go under "assets". A message whose branch sets no result
 * is dropped without reaching the provider, and HTTP backup data produces nothing here.
 */
package com.velbetix.apibooster.data.remote.socket.processer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.velbetix.apibooster.account.AccountManager;
import com.velbetix.apibooster.data.bean.AccountData;
import com.velbetix.apibooster.data.remote.socket.channel.BaseChannel;
import com.velbetix.apibooster.data.remote.socket.provider.AccountProvider;
import com.velbetix.apibooster.util.log.MyLog;

/**
 * Account推送消息处理器
 *
 */

public final class AccountProcessor extends BaseProcessor {
    
    private static final AccountProcessor sInstance=new AccountProcessor();
    
    private AccountProcessor() {

    }

    public static AccountProcessor getInstance() {
        return sInstance;
    }

    @SuppressWarnings("RedundantCast")
    @Override
    public void processHttpBackupJsonData(BaseChannel baseChannel, JsonElement BackupJsonElement) {

    }

    @Override
    public void processWebSocketJsonData(BaseChannel channelInstance, JsonObject jsonObject) {
        // The "stream" value picks the branch, while "data" holds the payload that is either
        // wrapped as it is or remapped field by field.
        String requestType = jsonObject.get("stream").getAsString();
        JsonObject childNode;
        JsonObject resultNode;
        AccountData accountData = new AccountData();
        JsonObject dataNode = jsonObject.get("data").getAsJsonObject();
        if ("order".equals(requestType)) {
            String product = dataNode.get("product").getAsString();
            // Swap products are passed through unchanged under a key naming their kind, so the
            // receiver sees the server's own field names; for example "BTC_USDT_SWAP" goes under
            // base_u_contract_order_pending.
            if (product.endsWith("USDT_SWAP")) {
                resultNode = new JsonObject();
                resultNode.add("base_u_contract_order_pending", dataNode);
            } else if (product.endsWith("USD_SWAP")) {
                resultNode = new JsonObject();
                resultNode.add("base_coin_contract_order_pending", dataNode);
            } else {
                // Any other product is treated as a spot order. Its fields are copied under new
                // names: orderId becomes id, quantity becomes amount, executedQty becomes
                // deal_amount and createTime becomes createdAt. account_type is fixed at 0.
                resultNode = new JsonObject();
                childNode = new JsonObject();
                childNode.add("pair", new JsonPrimitive(product));
                childNode.add("id", dataNode.get("orderId"));
                childNode.add("account_type", new JsonPrimitive(0));
                childNode.add("price", dataNode.get("price"));
                childNode.add("amount", dataNode.get("quantity"));
                childNode.add("deal_amount", dataNode.get("executedQty"));
                childNode.add("side", dataNode.get("side"));
                childNode.add("type", dataNode.get("type"));
                childNode.add("status", dataNode.get("status"));
                childNode.add("createdAt", dataNode.get("createTime"));
                resultNode.add("spot_order_pending", childNode);
            }
        } else if ("position".equals(requestType)) {
            // Positions read the product from "symbol" rather than "product". A non-swap symbol
            // leaves resultNode null, so that position is not delivered.
            String product = dataNode.get("symbol").getAsString();
            if (product.endsWith("USDT_SWAP")) {
                resultNode = new JsonObject();
                resultNode.add("base_u_contract_repo", dataNode);
            } else if (product.endsWith("USD_SWAP")) {
                resultNode = new JsonObject();
                resultNode.add("base_coin_contract_repo", dataNode);
            } else {
                resultNode = null;
            }
        } else if ("account".equals(requestType)) {
            resultNode = new JsonObject();
            resultNode.add("assets", dataNode);
        } else {
            resultNode = null;
        }
        // Only a branch that built a result reaches the provider; the true flag marks the data as
        // coming from a push.
        if (resultNode != null) {
            accountData.setJsonObject(resultNode);
            MyLog.d(TAG, "received accountData", "channel", channelInstance, "local user id", AccountManager.getUserID(), "data", accountData);
            AccountProvider.getInstance().onReceivedData(true, channelInstance, accountData);
        }
    }

    @Override
    public void processWebSocketACK(BaseChannel channelInstance) {
        super.processWebSocketACK(channelInstance);
        
    }
}
