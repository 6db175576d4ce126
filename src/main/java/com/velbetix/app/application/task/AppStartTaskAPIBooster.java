/*
 * Starts the APIBooster service on the main thread during launch and, three seconds later,
 * registers a listener that reports socket health. run builds an APIBoosterConfig from a fixed
 * list of five coin pairs whose K-line data is kept, the HTTP URL and three WebSocket URL sets
 * from ServerUrls, and the current account info, then starts the singleton. The delayed
 * trackSocketRegister attaches a ServiceInfoListener whose callbacks turn WebSocket and channel
 * status changes into SocketTrackUtil reports. getSocketName labels each push type, and
 * getDuration finds the opening time of the chosen URL.
 */
package com.velbetix.app.application.task;

import android.os.Handler;
import android.text.TextUtils;

import com.velbetix.apibooster.core.APIBooster;
import com.velbetix.apibooster.core.APIBoosterConfig;
import com.velbetix.apibooster.data.remote.socket.channel.ChannelStatus;
import com.velbetix.apibooster.data.remote.socket.channel.RealChannelInfo;
import com.velbetix.apibooster.data.remote.socket.websocket.BestWebSocketInfo;
import com.velbetix.apibooster.data.remote.socket.websocket.PushType;
import com.velbetix.apibooster.data.remote.socket.websocket.RealWebSocketInfo;
import com.velbetix.apibooster.data.remote.socket.websocket.WebSocketStatus;
import com.velbetix.apibooster.ipc.MessagePayload;
import com.velbetix.apibooster.ipc.callback.ListenServiceInfoCallback;
import com.velbetix.apibooster.ipc.data.MaintainKLineDataCoin;
import com.velbetix.apibooster.ipc.data.MaintainKLineDataCoinList;
import com.velbetix.apibooster.ipc.fetch.ServiceInfoListener;
import com.velbetix.apibooster.ipc.transfer.RemoteUrls;
import com.velbetix.lib.apm.socket.SocketTrackUtil;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.utils.MyLog;
import com.velbetix.lib.config.ServerUrls;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.network.domain.OkHttpDns;
import com.velbetix.lib.utils.LaunchTimer;
import com.wxy.appstartfaster.task.AppStartTask;

import java.util.ArrayList;

/**
 * 启动APIBooster
 */
public class AppStartTaskAPIBooster extends AppStartTask {

    /**
     * Runs on the main thread, which also gives the no-argument Handler created in run a looper to
     * post the delayed registration to.
     */
    @Override
    public boolean isRunOnMainThread() {
        return true;
    }

    @Override
    public void run() {
        LaunchTimer.startRecord();
        // 创建配置信息
        APIBoosterConfig config = new APIBoosterConfig();

        // 获取默认维护下载K线数据的币种列表
        MaintainKLineDataCoinList maintainCoins = new MaintainKLineDataCoinList();
        // The size of this list, five here, is also passed as the maximum number of maintained
        // coins, so adding or removing a pair changes both settings together.
        maintainCoins.add(new MaintainKLineDataCoin("4BTC", "USDT"));
        maintainCoins.add(new MaintainKLineDataCoin("4ETH", "USDT"));
        maintainCoins.add(new MaintainKLineDataCoin("4XRP", "USDT"));
        maintainCoins.add(new MaintainKLineDataCoin("BTC", "USDT"));
        maintainCoins.add(new MaintainKLineDataCoin("ETH", "USDT"));

        RemoteUrls remoteUrls = new RemoteUrls();
        // The HTTP API URL and the three WebSocket URL sets are all read from ServerUrls here,
        // once at start, and passed to the service in a RemoteUrls object.
        remoteUrls.setHttpAPIUrl(ServerUrls.getHttpApiUrl("33123"));

        // Each push type gets its own URL set: PROXY, PRIVATE and PUBLIC, matching the three names
        // that getSocketName reports.
        remoteUrls.setProxyWebSocketUrls(ServerUrls.getWebSocketUrls(PushType.PROXY));

        remoteUrls.setPrivateWebSocketUrls(ServerUrls.getWebSocketUrls(PushType.PRIVATE));

        remoteUrls.setPublicWebSocketUrls(ServerUrls.getWebSocketUrls(PushType.PUBLIC));


        // 启动之前先配置
        config.setApplication(BaseApplication.instance)
                .setCanLog(false)
                .setUseSafeCallback(true)
                // 512M
                .setMaxCacheSize(512L * 1024 * 1024)
                // account info
                .setAccountInfo(AccountManager.getInstance().getAPIBoosterAccountInfo())
                // 设置默认维护币种的数量，和维护币种一致
                .setMaintainKLineDataCoinsMaxNumber(maintainCoins.size())
                // 设置默认维护币种
                .setDefaultMaintainKLineDataCoinList(maintainCoins)
                // 设置API BOOSTER的远程地址
                .setRemoteUrls(remoteUrls)
                // ok httpDns
                .setOkHttpDnsClassName(OkHttpDns.class.getName());

        // 启动API Booster
        APIBooster.getInstance().start(config);

        //注册health监听
        new Handler().postDelayed(this::trackSocketRegister, 3000L);
        // The timer covers only the synchronous start call, not the listener registration that
        // runs three seconds later.
        LaunchTimer.stopRecord("APIBooster Started");
    }

    /**
     * 注册health监听
     */
    private void trackSocketRegister() {

        // Builds the listener whose callback receives service status changes; it takes effect only
        // once it is registered at the end of this method.
        ServiceInfoListener serviceInfoListener = new ServiceInfoListener();
        serviceInfoListener.setListenServiceInfoCallback(new ListenServiceInfoCallback<MessagePayload>() {

            /**
             * best WebSocket message
             *
             * @param bestWebSocketInfo the java object for best web socket information include all sub {@link RealWebSocketInfo} state
             */
            @Override
            public void onBestWebSocketInfoChanged(BestWebSocketInfo bestWebSocketInfo) {
                // A best-socket change is reported in up to two ways: an OPENING report, then
                // either one success report for the chosen URL or one report per sub socket.
                MyLog.debug("trackSocketRegister==bestWebSocketInfo=" + bestWebSocketInfo);
                //开始建立连接
                if (WebSocketStatus.OPENING == bestWebSocketInfo.getWebSocketStatus()) {
                    // An OPENING state is reported with no URL, zero duration and status 0, before
                    // any connection has a result.
                    SocketTrackUtil.socketTrack(getSocketName(bestWebSocketInfo.getPushType()), null, 0L, 0, null);
                }
                //建立完成
                if (!TextUtils.isEmpty(bestWebSocketInfo.getWebSocketUrl())) {
                    // A non-empty URL means a best socket was chosen, so it is reported with
                    // status 1 and the opening duration of the matching sub socket.
                    SocketTrackUtil.socketTrack(getSocketName(bestWebSocketInfo.getPushType()), bestWebSocketInfo.getWebSocketUrl(),
                            getDuration(bestWebSocketInfo.getWebSocketUrl(), bestWebSocketInfo.getRealWebSocketInfoList()), 1, null);
                } else {
                    // With no chosen URL, every sub socket is reported on its own so that each
                    // failed or pending attempt is recorded.
                    ArrayList<RealWebSocketInfo> realWebSocketInfoList = bestWebSocketInfo.getRealWebSocketInfoList();
                    for (RealWebSocketInfo info : realWebSocketInfoList) {
                        // Status defaults to 0 with an empty reason for any state other than
                        // OPENED or FAILED.
                        String failedReason = "";
                        int status = 0;
                        if (WebSocketStatus.OPENED == info.getWebSocketStatus()) {
                            status = 1;
                        } else if (WebSocketStatus.FAILED == info.getWebSocketStatus()) {
                            // Only FAILED attempts carry a reason and status -1; OPENED gives 1.
                            failedReason = info.getFailedReason();
                            status = -1;
                        }
                        String socketUrl = info.getWebSocketUrl();
                        SocketTrackUtil.socketTrack(getSocketName(bestWebSocketInfo.getPushType()), socketUrl, info.getOpeningDuration(), status, failedReason);
                    }
                }
            }

            @Override
            public void onRealChannelInfoChanged(RealChannelInfo realChannelInfo) {
                MyLog.debug("trackSocketRegister==realChannelInfo=" + realChannelInfo);
                //频道超时上报
                if (ChannelStatus.TIMEOUT == realChannelInfo.getChannelStatus()) {
                    // Only TIMEOUT channel states are reported, with the channel name and its
                    // timeout threshold.
                    SocketTrackUtil.channelTrack(realChannelInfo.getChannelName(), realChannelInfo.getTimeoutThreshold());
                }
            }
        });
        // Registration happens only after the three-second delay set in run.
        APIBooster.getInstance().registerServiceInfoListener(serviceInfoListener);

    }

    /**
     * Maps each push type to the fixed name used in socket reports; PRIVATE gives socket_cbc,
     * PUBLIC socket_cbu, PROXY socket_spot.
     */
    private String getSocketName(PushType type) {
        if (PushType.PRIVATE == type) {
            return "socket_cbc";
        } else if (PushType.PUBLIC == type) {
            return "socket_cbu";
        } else if (PushType.PROXY == type) {
            return "socket_spot";
        }
        // Any other value, including null, yields an empty name.
        return "";
    }

    /**
     * Returns the opening duration of the first sub socket whose URL equals socketUrl, comparing
     * strings with equals.
     */
    private long getDuration(String socketUrl, ArrayList<RealWebSocketInfo> realWebSocketInfoArrayList) {
        for (RealWebSocketInfo info : realWebSocketInfoArrayList) {
            if (socketUrl.equals(info.getWebSocketUrl())) {
                return info.getOpeningDuration();
            }
        }
        // Zero when no sub socket has that URL, so the report still goes out with no duration.
        return 0;
    }

}
