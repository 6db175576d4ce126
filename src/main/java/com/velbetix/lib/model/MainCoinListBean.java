/*
 * Main coin list as a plain ArrayList of Coin, with ChainInfo for the networks each coin can move
 * on. Both types are Parcelable, so a coin or chain can be put in an Intent or Bundle and rebuilt
 * on the other side by its CREATOR through the protected Parcel constructor. That constructor must
 * read every field in the same order and with the same type as writeToParcel writes it. Coin also
 * implements IAliasSymbol, so lists can show its alias from AliasManager, and it formats its own
 * fiat value through CurrencyUtils. ChainInfo implements BottomChooseDialog.IBean so a chain can
 * be offered as a choice in that dialog.
 */
package com.velbetix.lib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.alias.IAliasSymbol;
import com.velbetix.lib.utils.CurrencyUtils;
import com.velbetix.lib.utils.DataUtils;
import com.velbetix.lib.widget.BottomChooseDialog;
import com.velbetix.lib.widget.PriceTypeListener;

import java.util.ArrayList;

/**
 * The main coin list (coin/listMainCoins): one Coin per coin, which asset replies and the asset
 * managers fill with the account's balances.
 */
public class MainCoinListBean extends ArrayList<MainCoinListBean.Coin> {

    /**
     * A coin with its deposit/withdraw switches and, once merged with the assets, the account's
     * balances and their CNY/USD/BTC values.
     */
    public static class Coin implements Parcelable, IAliasSymbol {
        /**
         * Server id of the coin; it is the first value in the parcel, written with writeLong and
         * read with readLong.
         */
        private long id;
        private String symbol;
        private String name;
        private String icon_url;
        /** 0 when deposits are paused. */
        private int enable_deposit;
        /** 0 when withdrawals are paused. */
        private int enable_withdraw;
        private int confirm_count;
        /** 1 when deposits and withdrawals need a memo (tag). */
        private int deposit_type;
        private String global_forbid_info;
        private String totalBalance;
        private String balance;
        private String freeze;
        private String withdrawable;
        /**
         * CNYValue, USDValue and BTCValue are empty until the asset merge calls their setters;
         * calValuePriceForm reads only USDValue.
         */
        private String CNYValue;
        private String USDValue;
        private String BTCValue;
        private String posMargin;
        private String crossMargin;
        private String orderMargin;
        private String unprofit;
        private String crossUnprofit;
        /**
         * Balance of the unified trading account (USDT margin), as the accounts list sends it.
         */
        private String balanceUnify;
        /** Share of the account's value, set for display. */
        private String ratio;
        /** Discount applied when the coin serves as collateral. */
        private String discount;
        /** True when the coin may be switched on as collateral. */
        private boolean isC;
        /**
         * Whether the coin is currently switched on as collateral; unlike isC, it has a setter, so
         * the screen can change it locally.
         */
        private boolean collateral;

        public Coin() {
        }

        /**
         * Rebuilds a coin from a Parcel. The reads follow writeToParcel field for field: the long
         * id, then the strings and ints in the same sequence, then the two booleans. A field read
         * out of turn would shift every later value into the wrong field.
         */
        protected Coin(Parcel in) {
            id = in.readLong();
            symbol = in.readString();
            name = in.readString();
            icon_url = in.readString();
            enable_deposit = in.readInt();
            enable_withdraw = in.readInt();
            confirm_count = in.readInt();
            deposit_type = in.readInt();
            global_forbid_info = in.readString();
            totalBalance = in.readString();
            balance = in.readString();
            freeze = in.readString();
            withdrawable = in.readString();
            CNYValue = in.readString();
            USDValue = in.readString();
            BTCValue = in.readString();
            posMargin = in.readString();
            crossMargin = in.readString();
            orderMargin = in.readString();
            unprofit = in.readString();
            crossUnprofit = in.readString();
            balanceUnify = in.readString();
            ratio = in.readString();
            discount = in.readString();
            // Booleans travel as one byte each: writeToParcel writes 1 for true and 0 for false,
            // and any nonzero byte reads back as true.
            isC = in.readByte() != 0;
            collateral = in.readByte() != 0;
        }

        /**
         * Android finds this creator through the public static field named CREATOR when it
         * unparcels a Coin; newArray serves arrays of coins.
         */
        public static final Creator<Coin> CREATOR = new Creator<Coin>() {
            @Override
            public Coin createFromParcel(Parcel in) {
                return new Coin(in);
            }

            @Override
            public Coin[] newArray(int size) {
                return new Coin[size];
            }
        };

        /**
         * Returns 0 because the parcel holds only primitives and strings, with no file
         * descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is the contract with the Parcel constructor above, so a new field goes
            // at the same position in both.
            dest.writeLong(id);
            dest.writeString(symbol);
            dest.writeString(name);
            dest.writeString(icon_url);
            dest.writeInt(enable_deposit);
            dest.writeInt(enable_withdraw);
            dest.writeInt(confirm_count);
            dest.writeInt(deposit_type);
            dest.writeString(global_forbid_info);
            dest.writeString(totalBalance);
            dest.writeString(balance);
            dest.writeString(freeze);
            dest.writeString(withdrawable);
            dest.writeString(CNYValue);
            dest.writeString(USDValue);
            dest.writeString(BTCValue);
            dest.writeString(posMargin);
            dest.writeString(crossMargin);
            dest.writeString(orderMargin);
            dest.writeString(unprofit);
            dest.writeString(crossUnprofit);
            dest.writeString(balanceUnify);
            dest.writeString(ratio);
            dest.writeString(discount);
            // isC is written before collateral, matching the constructor's last two readByte
            // calls.
            dest.writeByte((byte) (isC ? 1 : 0));
            dest.writeByte((byte) (collateral ? 1 : 0));
        }

        @Override
        public String getAliasSymbol() {
            // Lists show the coin under the symbol AliasManager maps it to, rather than the raw
            // server symbol.
            return AliasManager.getAliasSymbol(symbol);
        }

        /**
         * The deposit type, which decides whether a memo is needed.
         */
        public int chainType() {
            // Same value as getDeposit_type; 1 means a memo is needed, as the field note says.
            return deposit_type;
        }

        /**
         * The coin's value in the chosen fiat currency, e.g. "≈12.30 USD".
         */
        public String calValuePriceForm() {
            // USDValue is a USDT amount: CurrencyUtils.getRateMoneyFromUSDT converts it to the
            // user's chosen currency, DataUtils.formatThousand prints it to 2 places, and the
            // currency name from CurrencyUtils.getName follows after a space. A null or unset
            // USDValue is passed on to CurrencyUtils as it is.
            return "≈" + DataUtils.formatThousand(CurrencyUtils.getRateMoneyFromUSDT(USDValue), 2, false)
                    + " " + CurrencyUtils.getName();
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public int getEnable_deposit() {
            return enable_deposit;
        }

        public int getEnable_withdraw() {
            return enable_withdraw;
        }

        public int getConfirm_count() {
            return confirm_count;
        }

        public int getDeposit_type() {
            return deposit_type;
        }

        public String getGlobal_forbid_info() {
            return global_forbid_info;
        }

        public String getTotalBalance() {
            return totalBalance;
        }

        /**
         * The balance and value fields have setters so the asset replies can fill a coin from the
         * list; withdrawable, discount, balanceUnify and isC have none, so only deserialization or
         * the Parcel constructor sets them.
         */
        public void setTotalBalance(String totalBalance) {
            this.totalBalance = totalBalance;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getFreeze() {
            return freeze;
        }

        public void setFreeze(String freeze) {
            this.freeze = freeze;
        }

        public String getWithdrawable() {
            return withdrawable;
        }

        public String getCNYValue() {
            return CNYValue;
        }

        public void setCNYValue(String CNYValue) {
            this.CNYValue = CNYValue;
        }

        public String getUSDValue() {
            return USDValue;
        }

        public void setUSDValue(String USDValue) {
            this.USDValue = USDValue;
        }

        public String getBTCValue() {
            return BTCValue;
        }

        public void setBTCValue(String BTCValue) {
            this.BTCValue = BTCValue;
        }

        public String getPosMargin() {
            return posMargin;
        }

        public void setPosMargin(String posMargin) {
            this.posMargin = posMargin;
        }

        public String getCrossMargin() {
            return crossMargin;
        }

        public void setCrossMargin(String crossMargin) {
            this.crossMargin = crossMargin;
        }

        public String getOrderMargin() {
            return orderMargin;
        }

        public void setOrderMargin(String orderMargin) {
            this.orderMargin = orderMargin;
        }

        public String getUnprofit() {
            return unprofit;
        }

        public void setUnprofit(String unprofit) {
            this.unprofit = unprofit;
        }

        public String getBalanceUnify() {
            return balanceUnify;
        }

        public String getCrossUnprofit() {
            return crossUnprofit;
        }

        public void setCrossUnprofit(String crossUnprofit) {
            this.crossUnprofit = crossUnprofit;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getDiscount() {
            return discount;
        }

        /**
         * Tells whether the coin may serve as collateral at all; isCollateral tells whether it
         * currently does.
         */
        public boolean isC() {
            return isC;
        }

        public boolean isCollateral() {
            return collateral;
        }

        /**
         * Changes only this in-memory coin; nothing here sends the change to the server.
         */
        public void setCollateral(boolean collateral) {
            this.collateral = collateral;
        }
    }

    /**
     * One network a coin can be deposited or withdrawn on. type identifies the network, chainType
     * names it (e.g. "EOS", which needs a memo); id and symbol name the coin on that network and
     * original_decimals its precision there.
     */
    public static class ChainInfo implements Parcelable, BottomChooseDialog.IBean {
        /**
         * Network id that BottomChooseDialog reads through getType; chainType is the network's
         * readable name.
         */
        private int type;
        private String id;
        private String symbol;
        private String name;
        private String chainType;
        /**
         * Number of decimals the coin has on this network, kept as an int.
         */
        private int original_decimals;
        private int enable_deposit;
        private int enable_withdraw;
        private int confirm_count;
        /**
         * Deposit minimum, withdrawal minimum and withdrawal fee are kept as strings as the server
         * sends them, so no precision is lost to floating point.
         */
        private String deposit_min;
        private String withdraw_min;
        private String withdraw_fee;

        public ChainInfo() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them: type, the four strings,
         * original_decimals, the three ints, then the three amount strings.
         */
        protected ChainInfo(Parcel in) {
            type = in.readInt();
            id = in.readString();
            symbol = in.readString();
            name = in.readString();
            chainType = in.readString();
            original_decimals = in.readInt();
            enable_deposit = in.readInt();
            enable_withdraw = in.readInt();
            confirm_count = in.readInt();
            deposit_min = in.readString();
            withdraw_min = in.readString();
            withdraw_fee = in.readString();
        }

        /**
         * Lets Android rebuild a ChainInfo, or an array of them, from a Parcel; like Coin.CREATOR,
         * it must stay public static and keep this name.
         */
        public static final Creator<ChainInfo> CREATOR = new Creator<ChainInfo>() {
            @Override
            public ChainInfo createFromParcel(Parcel in) {
                return new ChainInfo(in);
            }

            @Override
            public ChainInfo[] newArray(int size) {
                return new ChainInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the Parcel constructor; a mismatch shifts every later field
            // on read.
            dest.writeInt(type);
            dest.writeString(id);
            dest.writeString(symbol);
            dest.writeString(name);
            dest.writeString(chainType);
            dest.writeInt(original_decimals);
            dest.writeInt(enable_deposit);
            dest.writeInt(enable_withdraw);
            dest.writeInt(confirm_count);
            dest.writeString(deposit_min);
            dest.writeString(withdraw_min);
            dest.writeString(withdraw_fee);
        }

        /**
         * getType, getName and getIcon are what BottomChooseDialog reads to list and identify this
         * chain as an option.
         */
        @Override
        public int getType() {
            return type;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getIcon() {
            // The icon is not stored; PriceTypeListener.getIcon works it out from this chain on
            // each call.
            return PriceTypeListener.getIcon(this);
        }

        public String getId() {
            return id;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getChainType() {
            return chainType;
        }

        public int getOriginal_decimals() {
            return original_decimals;
        }

        public int getEnable_deposit() {
            return enable_deposit;
        }

        public int getEnable_withdraw() {
            return enable_withdraw;
        }

        public int getConfirm_count() {
            return confirm_count;
        }

        public String getDeposit_min() {
            return deposit_min;
        }

        public String getWithdraw_min() {
            return withdraw_min;
        }

        public String getWithdraw_fee() {
            return withdraw_fee;
        }
    }
}
