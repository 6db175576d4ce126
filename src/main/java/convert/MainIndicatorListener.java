package convert;

import com.velbetix.kline.KLineAttribute;
import com.velbetix.kline.adapter.KLineConvert;
import com.velbetix.kline.adapter.NormalConvert;
import com.velbetix.kline.adapter.ReverseConvert;

/**
 * Makes the k-line coordinate converters: top-down normal, or reversed when the chart is flipped.
 */
public final class MainIndicatorListener {
    private MainIndicatorListener() {
    }

    public static KLineConvert create(KLineAttribute attribute) {
        return new NormalConvert(attribute);
    }

    public static KLineConvert createWithReverse(KLineAttribute attribute, boolean reverse) {
        return reverse ? new ReverseConvert(attribute) : new NormalConvert(attribute);
    }
}
