package com.velbetix.trade.widget.popup;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.account.ui.set.SettingActivity;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.fund.assettransfer.AssetTransferDialog;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.widget.dialog.TokenConfirmationDialog;
import com.velbetix.trade.widget.dialog.OrderConfirmSettingDialog;

import java.io.IOException;
import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import exchange.standin.StandInServer;
import exchange.standin.User;

import static com.velbetix.trade.spot.SpotTradeFragmentTest.demo;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.openTrade;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.order;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.settle;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.shot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Trade tab's menu: its deposit row names the pair's coin, the favourite row takes the
 * pair out of the stand-in's favourites, and the order-confirm setting switched off lets the next
 * order go without its confirm dialog, the colours row opens the settings page whose rise colour the
 * Trade tab then shows.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class TradeSettingPopupWindowTest {

    @Test
    public void favouriteAndOrderConfirmSettingFromTheMenu() throws IOException {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = openTrade(server);
            User demo = demo(server);

            // The menu shows the pair's favourite state as the app holds it once the favourites it asks for after login are in.
            StandInStart.await(() -> FavoriteLocalUtils.getInstance().isFavorite("BTC", "USDT"));
            main.findViewById(R.id.iv_coin_menu).performClick();
            settle();
            Dialog menu = ShadowDialog.getLatestDialog();
            // getLatestDialog returns the most recently shown dialog, so this checks that the menu
            // icon opened a TradeSettingPopupWindow and not some other dialog.
            assertTrue(menu instanceof TradeSettingPopupWindow);
            // The coin name is prefixed to the recharge label with no space between them.
            assertEquals("BTC" + main.getString(R.string.btr_recharge), ((TextView) menu.findViewById(R.id.tv_pay)).getText().toString());
            // Because BTC/USDT was awaited as a favourite, the row offers removal.
            assertEquals(main.getString(R.string.btr_remove_collection), ((TextView) menu.findViewById(R.id.tv_collector)).getText().toString());
            menu.findViewById(R.id.pop_trade_setting_collector).performClick();
            StandInStart.await(() -> !demo.getFav().contains("BTC_USDT"));

            main.findViewById(R.id.iv_coin_menu).performClick();
            settle();
            ShadowDialog.getLatestDialog().findViewById(R.id.pop_trade_setting_order_confirm).performClick();
            settle();
            Dialog setting = ShadowDialog.getLatestDialog();
            assertTrue(setting instanceof OrderConfirmSettingDialog);
            CompoundButton confirmSwitch = setting.findViewById(R.id.switch_confirm);
            // The setting starts on; one click turns it off, and the dialog is dismissed before
            // ordering.
            assertTrue(confirmSwitch.isChecked());
            confirmSwitch.performClick();
            assertFalse(confirmSwitch.isChecked());
            setting.dismiss();

            order(main, "60000", "0.001");
            assertFalse(ShadowDialog.getLatestDialog() instanceof TokenConfirmationDialog);
            StandInStart.await(() -> demo.getOrders().size() == 1);
            shot("TradeSettingPopupWindow-no_confirm", main);

            // Transfer: the pair's coin from the wallet into the trading account.
            main.findViewById(R.id.iv_coin_menu).performClick();
            settle();
            Dialog again = ShadowDialog.getLatestDialog();
            assertEquals("BTC" + main.getString(R.string.btr_transfer), ((TextView) again.findViewById(R.id.tv_transfer)).getText().toString());
            again.findViewById(R.id.pop_trade_setting_margin_transfer).performClick();
            // sheet() is read again on every poll because the transfer sheet's view may not exist
            // yet; the wait ends once its unit reads BTC.
            StandInStart.await(() -> sheet(main) != null && "BTC".equals(((TextView) sheet(main).findViewById(R.id.tv_unit)).getText().toString()));
            ((TextView) sheet(main).findViewById(R.id.edit_num)).setText("0.2");
            sheet(main).findViewById(R.id.bt_confirm).performClick();
            // The sheet closing and the trading balance reaching 0.3 mark the transfer as done;
            // compareTo ignores scale, so 0.30 and 0.3 both match.
            StandInStart.await(() -> sheet(main) == null && new BigDecimal("0.3").compareTo(demo.getTrade().get("BTC")) == 0);
            assertEquals(0, new BigDecimal("0.3").compareTo(demo.getWallet().get("BTC")));

            // Colours: the row opens the settings page; red for rises chosen there recolours the pair's 24 h change.
            // The spot ticker's change (the futures page, once made, holds a view of the same id).
            TextView change = main.findViewById(R.id.widget_trade_top_ticker_view).findViewById(R.id.tv_24h_price_change);
            main.findViewById(R.id.iv_coin_menu).performClick();
            settle();
            Dialog last = ShadowDialog.getLatestDialog();
            last.findViewById(R.id.pop_trade_setting_cvd).performClick();
            // The colours row closes the menu at once and starts SettingActivity, which is fetched
            // next.
            assertFalse(last.isShowing());
            SettingActivity settings = StandInStart.next(SettingActivity.class).get();
            settings.findViewById(R.id.ll_color_setting).performClick();
            settle();
            // Index 1 of the single-choice list is the red-up option, as its text check confirms;
            // it must be the second laid-out child.
            RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.single_choice_list);
            assertEquals(main.getString(R.string.bcm_red_up_green_down), ((TextView) choices.getChildAt(1).findViewById(R.id.single_choice_item_text)).getText().toString());
            // The rise colour is read before choosing, so the change can be proved below.
            int greenRise = KResManager.INSTANCE.getTcRiseColor();
            choices.getChildAt(1).performClick();
            settings.finish();
            assertNotEquals(greenRise, KResManager.INSTANCE.getTcRiseColor());
            // The ticker's sign is not fixed, so the expected colour is the fall colour when the
            // text has a minus and the rise colour otherwise.
            StandInStart.await(() -> change.getCurrentTextColor() == (change.getText().toString().contains("-")
                    ? KResManager.INSTANCE.getTcFallColor() : KResManager.INSTANCE.getTcRiseColor()));
            shot("TradeSettingPopupWindow-red_rise", main);
        } finally {
            server.close();
        }
    }

    /**
     * Returns the view of the first AssetTransferDialog fragment whose view exists, or null when
     * there is none; the waits above use this to tell that the sheet opened or closed.
     */
    private static View sheet(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AssetTransferDialog && f.getView() != null).findFirst().map(f -> f.getView()).orElse(null);
    }
}
