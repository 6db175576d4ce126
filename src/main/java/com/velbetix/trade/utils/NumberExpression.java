/*
 * Builds small arithmetic and comparison trees over doubles. Const leaves hold parsed values, OpAB
 * nodes hold two sub-expressions, and execute() evaluates children recursively, left then right.
 * Comparison nodes return 1 for true and 0 for false, so results can be nested or tested with ==
 * 1.0, as DeepUtils does. Only Div and Const override execute(int digits).
 */
package com.velbetix.trade.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 简单的数值表达式计算
 */
public class NumberExpression {

    public static abstract class Expr {
        public abstract double execute();

        /**
         * Base version returns 0, so calling it on Add, Mul, Sub or any comparison yields 0.
         */
        public double execute(int digits) {
            return 0;
        }
    }

    /**
     * A non-static inner class, so an instance needs an enclosing NumberExpression.
     */
    public abstract class OpA extends Expr {
        private final Expr mOpA;
        public OpA(Expr opA) {
            mOpA = opA;
        }
    }

    public static abstract class OpAB extends Expr {
        protected final Expr mOpA;
        protected final Expr mOpB;

        public OpAB(Expr opA, Expr opB) {
            mOpA = opA;
            mOpB = opB;
        }
    }

    public static final class Mul extends OpAB {

        public Mul(Expr opA, Expr opB) {
            super(opA, opB);
        }

        @Override
        public double execute() {
            return mOpA.execute() * mOpB.execute();
        }
    }

    public static final class Div extends OpAB {

        public Div(Expr opA, Expr opB) {
            super(opA, opB);
        }

        @Override
        public double execute() {
            // Dividing with no scale gives exact quotients such as 1/8 = 0.125. A non-terminating
            // quotient such as 1/3 or a zero divisor throws ArithmeticException.
            return BigDecimal.valueOf(mOpA.execute())
                    .divide(BigDecimal.valueOf(mOpB.execute())).doubleValue();

        }

        /**
         * A zero divisor still throws ArithmeticException.
         */
        @Override
        public double execute(int digits) {
            // Divides at the requested scale, truncating toward zero. 1/8 at 2 digits gives 0.12.
            return BigDecimal.valueOf(mOpA.execute())
                    .divide(BigDecimal.valueOf(mOpB.execute()), digits, RoundingMode.DOWN)
                    .setScale(digits, RoundingMode.DOWN).doubleValue();

        }
    }

    public static final class Add extends OpAB {

        public Add(Expr opA, Expr opB) {
            super(opA, opB);
        }

        @Override
        public double execute() {
            return mOpA.execute() + mOpB.execute();
        }
    }

    public static final class Sub extends OpAB {
        public Sub(Expr opA, Expr opB) {
            super(opA, opB);
        }

        @Override
        public double execute() {
            return mOpA.execute() - mOpB.execute();
        }
    }

    public static final class Eq extends OpAB {
        public Eq(Expr opA, Expr opB) {
            super(opA, opB);
        }

        @Override
        public double execute() {
            // Exact double equality, so 0.1 + 0.2 against 0.3 gives 0.
            return mOpA.execute() == mOpB.execute() ? 1 : 0;
        }
    }

    public static final class Gt extends OpAB {
        public Gt(Expr opA, Expr opB) {
            super(opA, opB);
        }

        @Override
        public double execute() {
            return mOpA.execute() > mOpB.execute() ? 1 : 0;
        }
    }

    public static final class Lt extends OpAB {
        public Lt(Expr opA, Expr opB) {
            super(opA, opB);
        }

        @Override
        public double execute() {
            return mOpA.execute() < mOpB.execute() ? 1 : 0;
        }
    }

    public static final class Ge extends OpAB {
        public Ge(Expr opA, Expr opB) {
            super(opA, opB);
        }

        @Override
        public double execute() {
            return mOpA.execute() >= mOpB.execute() ? 1 : 0;
        }
    }

    public static final class Le extends OpAB {
        public Le(Expr opA, Expr opB) {
            super(opA, opB);
        }

        @Override
        public double execute() {
            return mOpA.execute() <= mOpB.execute() ? 1 : 0;
        }
    }

    public static class Const extends Expr {
        private double mValue;

        public Const(double value) {
            mValue = value;
        }

        @Override
        public double execute() {
            return mValue;
        }

        @Override
        public double execute(int digits) {
            // setScale without a rounding mode throws ArithmeticException if nonzero digits would
            // be dropped: 1.25 at 1 digit throws, at 3 gives 1.25.
            return BigDecimal.valueOf(mValue).setScale(digits).doubleValue();
        }

        /**
         * Null or empty text counts as 0, and non-numeric text throws NumberFormatException.
         * Parsing through BigDecimal accepts forms like "1e3", but the value is narrowed to
         * double, so digits beyond double precision are lost.
         */
        public static Const valuesOf(String  value) {
            if(TextUtils.isEmpty(value)) value = "0";
            BigDecimal big = new BigDecimal(value);
            return new Const(big.doubleValue());
        }
    }
}
