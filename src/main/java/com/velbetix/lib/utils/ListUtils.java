/*
 * Provides small static helpers over lists and index ranges: summing, searching with a Predicate,
 * intersecting by equals or by a custom comparator, and averaging longs. None of them modifies its
 * input lists. The intersections return a new ArrayList in list1 order.
 */
package com.velbetix.lib.utils;

import com.velbetix.lib.common.java8.BiFunction;
import com.velbetix.lib.common.java8.Function;
import com.velbetix.lib.common.java8.Predicate;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    /**
     * Sums getter results over the half-open range [start, end); e.g. (0, 3, i -> i * 0.5f) gives
     * 0 + 0.5 + 1 = 1.5, and start >= end returns 0.
     */
    public static float sum(int start, int end, Function<Integer, Float> getter) {
        float ret = 0;
        for (int i = start; i < end; i++) {
            ret += getter.apply(i);
        }
        return ret;
    }

    /**
     * Returns null when nothing matches, which cannot be told apart from a matching null element.
     */
    public static <E> E findFirst(List<E> list, Predicate<E> predicate) {
        for (E e : list) {
            if (predicate.test(e)) {
                return e;
            }
        }

        return null;
    }

    /**
     * Keeps list1's order and duplicates and matches through equals; e.g. [a, a, b] with [a] gives
     * [a, a].
     */
    public static <T> List<T> intersect(List<T> list1, List<T> list2) {
        List<T> list = new ArrayList<>();

        for (T t : list1) {
            if (list2.contains(t)) {
                list.add(t);
            }
        }

        return list;
    }

    /**
     * Adds t once per matching element of list2, so t matching two entries in list2 appears twice
     * in the result.
     */
    public static <T> List<T> intersect(List<T> list1, List<T> list2, BiFunction<T, T, Boolean> comparator) {
        List<T> list = new ArrayList<>();

        for (int i = 0; i < list1.size(); i++) {
            T t = list1.get(i);
            for (int j = 0; j < list2.size(); j++) {
                if (comparator.apply(t, list2.get(j))) {
                    list.add(t);
                }
            }
        }

        return list;
    }

    public static <E> boolean contains(List<E> list, Predicate<E> predicate) {

        for (E e : list) {
            if (predicate.test(e)) {
                return true;
            }
        }

        return false;
    }

    public static long average(List<Long> list) {
        if (list == null || list.isEmpty()) {
            throw new IllegalArgumentException("list can not be null or empty");
        }

        long sum = 0;
        for (Long l : list) {
            sum += l;
        }

        // Integer division truncates, e.g. [1, 2] averages to 1; the running sum can overflow on
        // very large values.
        return sum / list.size();
    }

}
