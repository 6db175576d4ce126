/*
 * One-week series merged from seven daily candles; isMyKLineData places boundaries three days past
 * each multiple of a week since the epoch.
 */
package com.velbetix.apibooster.manage.kline;

public final class Period1WeekKLines extends PeriodKLines {

    public Period1WeekKLines(String coin, String currency) {
        super(coin, currency, KLinePeriod.PERIOD_1WEEK, KLinePeriodDuration.DUR_1WEEK, KlineDataMergeStep.STEP_1DAY_MERGE_1WEEK);
    }

    @Override
    public boolean isMyKLineData(long time) {
        return ((time - KLinePeriodDuration.DUR_1DAY * 3) % mKLinePeriodDuration) == 0;
    }

}
