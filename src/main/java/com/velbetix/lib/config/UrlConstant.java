/*
 * API path prefixes, hosts, debug addresses, help-article paths and host regexes used to build
 * request and page URLs. COIN_LOGO_FMT and COIN_LOGO_FMT_Vote are computed from
 * ServerUrls.getResourceUrl once, when this interface is initialized. A later change to dev tools
 * or test mode therefore leaves them unchanged.
 */
package com.velbetix.lib.config;

public interface UrlConstant {
    String URL_V1 = "/api/v1";
    /**
     * Built by concatenation, so this one is "/api/v1/ua".
     */
    String URL_V1_USER = URL_V1 + "/ua";//user api v1
    String URL_V1_PUBLIC = URL_V1 + "/pu";//public api v1

    String URL_V2_TRANSFER = URL_V1 + "/tf";//transfer api v1



    String URL_V1_GT = "/v1/captcha/gt";
    String startsWith = "kycdata/KTX";

    /**
     * 线上图片host
     */
    String URL_BASE_IMG_HOST = "https://res.exchange.example/";


    String TRANSFER_SPOT = "/v2/assets/transfer/spot";

    /**
     * 跟单玩法
     */
    String FIAT_LOANS = "/v1/copytrading";

    String DEFAULT_DYNAMIC_FIRST_DOMAIN = "www.exchange.example";

    String ASSET = "/v1/asset";// 资产接口

    /**
     * Has no leading slash, unlike most paths here, so code joining it to a base must supply the
     * separator.
     */
    String ASSET_TOKEN_BILLS = "api/v1/tf/bills/getDetails";//现货流水

    String CREDIT = "/v1/credit";

    String CPLAN = "/api/v1/cs";//计划
    String CQUERY = "/v1/cquery";//数据
    String CQUERYV3 = "/v3.1/cquery";//数据
    String DEBUG_IP = "test.exchange.example";
    String URL_BASE_API_DEBUG = "http://" + DEBUG_IP;
    /**
     * The three debug sockets differ by port and path. ServerUrls uses CBC for private pushes, CBU
     * for public ones and this one for the rest.
     */
    String URL_BASE_WEBSOCKET_DEBUG = "ws://" + DEBUG_IP + ":33623";

    String URL_BASE_WEBSOCKET_DEBUG_CBC = "ws://" + DEBUG_IP + ":33323/cbc";

    String URL_BASE_WEBSOCKET_DEBUG_CBU = "ws://" + DEBUG_IP + ":33326/cbu";

    String[] BACKEND_CONFIG_HTML_DOMAIN_REGEX_ARRAY = new String[]{
            "www.exchange.example",
            "www.exchange-alt.example",
            "www.exchange.[0-9A-Za-z]+",
    };

    String STRATEGY ="/api/v1/cl";
    String DEFAULT_HTML_URL_HOST = "www.exchange.example";
    String DEFAULT_HTML_URL = "https://www.exchange.example";

    String BETTOR ="/api/v1/tt";
    String URL_V1_MDATA = "/v1/mdata";
    /**
     * Also has no leading slash.
     */
    String URL_V1_VOTE = "v1/vote";//投票
    String PLACE_ORDER = "/api/v1/order";//下单
    String OFFICIAL_VERIFI_CHANNEL = "/utils/official-verification";//官方验证
    String URL_GET_OSS_KEY = "/v1/upload/uploadfront";
    /**
     * Formatting with a name such as "BTC" gives the resource host followed by "appimg/BTC.png".
     */
    String COIN_LOGO_FMT = ServerUrls.getResourceUrl() + "appimg/%s.png";

    /**
     * The whole path after the resource host comes from the format argument.
     */
    String COIN_LOGO_FMT_Vote = ServerUrls.getResourceUrl() + "%s";



    String CSTRATEGY = "/v1/cstrategy";
    String USER_AGREEMENT = "/articles/4733818896670";
    String PRIVACY_POLICY = "/articles/4662556551966";
    String ABOUT_US = "/articles/4662468118430";
    String HELP_CENTER = "/categories/4662266924574";
    String ABOUT_PERPETUAL_CONTRACT = "/articles/4662643994270";
    String URL_BASE_ZENDESK = "https://support.exchange.example/";

    String URL_V1_CUNBIBAO = "/v1/cunbibao";
    String CONTRACT_IOC = "/articles/7957929682447";
    String CONTRACT_FOK = "/articles/7957918718991";
    String CONTRACT_ONLY_MAKER = "/articles/7904044145423";
    /**
     * Each of these templates has one %s, which String.format fills before the URL is used.
     */
    String CONTRACT_PLAN = "https://support.exchange.example/hc/%s/articles/7957742947471";
    String DOC_BERGURL = "https://support.exchange.example/hc/%s/articles/7896801838735";
    String DOC_PLAN = "https://support.exchange.example/hc/%s/articles/7896671013775";
    String DOC_SUPER_LIMIT = "https://support.exchange.example/hc/%s/articles/7957380011279";
    String DOC_TRACKING = "https://support.exchange.example/hc/%s/articles/7896697015183";//追踪/跟单

}
