// Stand-in for the LitePal library (not served by any registry): a query built from a where-clause
// (values bound as parameters) and an order, run against a model class.
package org.litepal;

import java.util.List;

public class FluentQuery {
    String[] conditions;
    String orderBy;

    FluentQuery() {
    }

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePalDb.query(modelClass, conditions, orderBy, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = LitePalDb.query(modelClass, conditions, orderBy, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class<?> modelClass) {
        return LitePalDb.count(modelClass, conditions);
    }
}
