// Stands in for ObjectBox's native engine on Arm: each condition tests the stored value of one property
// (by property id) of an object's row; the conditions of a builder must all hold, unless
// internalAnd/internalOr (used by the combined QueryCondition API) joined two of them into one.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.DoublePredicate;
import java.util.function.IntPredicate;
import java.util.function.LongPredicate;
import java.util.function.Predicate;

public class QueryBuilder<T> {

    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    private final Box<T> box;
    // a condition joined into a later one by internalAnd/internalOr is left as null
    private final List<Predicate<Map<Integer, Object>>> conditions = new ArrayList<>();

    /**
     * Unlike ObjectBox, which creates a native builder from storeHandle and entityName, this stub
     * ignores both arguments.
     */
    public QueryBuilder(Box<T> box, long storeHandle, String entityName) {
        this.box = box;
    }

    /**
     * The builder stays usable after build() here, unlike ObjectBox, which closes the builder in
     * build() so any later call on it throws IllegalStateException.
     */
    public Query<T> build() {
        List<Predicate<Map<Integer, Object>>> all = new ArrayList<>(conditions);
        return new Query<>(box, values -> all.stream().allMatch(c -> c == null || c.test(values)));
    }

    public QueryBuilder<T> apply(QueryCondition<T> queryCondition) {
        ((QueryConditionImpl<T>) queryCondition).apply(this);
        return this;
    }

    /**
     * The alias is dropped here, and no condition needs to come first. ObjectBox attaches the
     * alias to the last condition so that Query.setParameter can address it by that name, and
     * throws if there is no condition yet.
     */
    public QueryBuilder<T> parameterAlias(String alias) {
        return this;
    }

    long internalGetLastCondition() {
        return conditions.size();
    }

    void internalAnd(long leftCondition, long rightCondition) {
        join(leftCondition, rightCondition, condition(leftCondition).and(condition(rightCondition)));
    }

    void internalOr(long leftCondition, long rightCondition) {
        join(leftCondition, rightCondition, condition(leftCondition).or(condition(rightCondition)));
    }

    private Predicate<Map<Integer, Object>> condition(long handle) {
        return conditions.get((int) handle - 1);
    }

    private void join(long leftCondition, long rightCondition, Predicate<Map<Integer, Object>> joined) {
        conditions.set((int) leftCondition - 1, null);
        conditions.set((int) rightCondition - 1, null);
        conditions.add(joined);
    }

    private QueryBuilder<T> where(Property<T> property, Predicate<Object> test) {
        conditions.add(values -> test.test(values.get(property.id)));
        return this;
    }

    private QueryBuilder<T> whereLong(Property<T> property, LongPredicate test) {
        return where(property, v -> v instanceof Number && test.test(((Number) v).longValue()));
    }

    private QueryBuilder<T> whereDouble(Property<T> property, DoublePredicate test) {
        return where(property, v -> v instanceof Number && test.test(((Number) v).doubleValue()));
    }

    private QueryBuilder<T> whereString(Property<T> property, String value, StringOrder order,
            IntPredicate comparison) {
        return where(property, v -> v instanceof String && comparison.test(order == StringOrder.CASE_SENSITIVE
                ? ((String) v).compareTo(value) : String.CASE_INSENSITIVE_ORDER.compare((String) v, value)));
    }

    private QueryBuilder<T> whereText(Property<T> property, String value, StringOrder order,
            BiPredicate<String, String> test) {
        return where(property, v -> v instanceof String && (order == StringOrder.CASE_SENSITIVE
                ? test.test((String) v, value) : test.test(((String) v).toLowerCase(), value.toLowerCase())));
    }

    private QueryBuilder<T> whereBytes(Property<T> property, byte[] value, IntPredicate comparison) {
        return where(property, v -> v instanceof byte[] && comparison.test(Arrays.compareUnsigned((byte[]) v, value)));
    }

    public QueryBuilder<T> isNull(Property<T> property) {
        return where(property, v -> v == null);
    }

    public QueryBuilder<T> notNull(Property<T> property) {
        return where(property, v -> v != null);
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return whereLong(property, v -> v == value);
    }

    public QueryBuilder<T> notEqual(Property<T> property, long value) {
        return whereLong(property, v -> v != value);
    }

    public QueryBuilder<T> less(Property<T> property, long value) {
        return whereLong(property, v -> v < value);
    }

    public QueryBuilder<T> lessOrEqual(Property<T> property, long value) {
        return whereLong(property, v -> v <= value);
    }

    public QueryBuilder<T> greater(Property<T> property, long value) {
        return whereLong(property, v -> v > value);
    }

    public QueryBuilder<T> greaterOrEqual(Property<T> property, long value) {
        return whereLong(property, v -> v >= value);
    }

    public QueryBuilder<T> between(Property<T> property, long value1, long value2) {
        return whereLong(property, v -> v >= value1 && v <= value2);
    }

    public QueryBuilder<T> in(Property<T> property, long[] values) {
        return whereLong(property, v -> Arrays.stream(values).anyMatch(x -> x == v));
    }

    public QueryBuilder<T> notIn(Property<T> property, long[] values) {
        return whereLong(property, v -> Arrays.stream(values).noneMatch(x -> x == v));
    }

    public QueryBuilder<T> in(Property<T> property, int[] values) {
        return whereLong(property, v -> Arrays.stream(values).anyMatch(x -> x == v));
    }

    public QueryBuilder<T> notIn(Property<T> property, int[] values) {
        return whereLong(property, v -> Arrays.stream(values).noneMatch(x -> x == v));
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return equal(property, value ? 1 : 0);
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        return whereString(property, value, order, c -> c == 0);
    }

    public QueryBuilder<T> notEqual(Property<T> property, String value, StringOrder order) {
        return whereString(property, value, order, c -> c != 0);
    }

    public QueryBuilder<T> less(Property<T> property, String value, StringOrder order) {
        return whereString(property, value, order, c -> c < 0);
    }

    public QueryBuilder<T> lessOrEqual(Property<T> property, String value, StringOrder order) {
        return whereString(property, value, order, c -> c <= 0);
    }

    public QueryBuilder<T> greater(Property<T> property, String value, StringOrder order) {
        return whereString(property, value, order, c -> c > 0);
    }

    public QueryBuilder<T> greaterOrEqual(Property<T> property, String value, StringOrder order) {
        return whereString(property, value, order, c -> c >= 0);
    }

    public QueryBuilder<T> contains(Property<T> property, String value, StringOrder order) {
        return whereText(property, value, order, String::contains);
    }

    public QueryBuilder<T> startsWith(Property<T> property, String value, StringOrder order) {
        return whereText(property, value, order, String::startsWith);
    }

    public QueryBuilder<T> endsWith(Property<T> property, String value, StringOrder order) {
        return whereText(property, value, order, String::endsWith);
    }

    public QueryBuilder<T> containsElement(Property<T> property, String value, StringOrder order) {
        return where(property, v -> {
            List<?> elements = v instanceof String[] ? Arrays.asList((String[]) v)
                    : v instanceof List ? (List<?>) v : List.of();
            return elements.stream().anyMatch(e -> order == StringOrder.CASE_SENSITIVE
                    ? value.equals(e) : value.equalsIgnoreCase((String) e));
        });
    }

    public QueryBuilder<T> in(Property<T> property, String[] values, StringOrder order) {
        return where(property, v -> v instanceof String && Arrays.stream(values).anyMatch(
                x -> order == StringOrder.CASE_SENSITIVE ? x.equals(v) : x.equalsIgnoreCase((String) v)));
    }

    public QueryBuilder<T> less(Property<T> property, double value) {
        return whereDouble(property, v -> v < value);
    }

    public QueryBuilder<T> lessOrEqual(Property<T> property, double value) {
        return whereDouble(property, v -> v <= value);
    }

    public QueryBuilder<T> greater(Property<T> property, double value) {
        return whereDouble(property, v -> v > value);
    }

    public QueryBuilder<T> greaterOrEqual(Property<T> property, double value) {
        return whereDouble(property, v -> v >= value);
    }

    public QueryBuilder<T> between(Property<T> property, double value1, double value2) {
        return whereDouble(property, v -> v >= value1 && v <= value2);
    }

    public QueryBuilder<T> equal(Property<T> property, byte[] value) {
        return whereBytes(property, value, c -> c == 0);
    }

    public QueryBuilder<T> less(Property<T> property, byte[] value) {
        return whereBytes(property, value, c -> c < 0);
    }

    public QueryBuilder<T> lessOrEqual(Property<T> property, byte[] value) {
        return whereBytes(property, value, c -> c <= 0);
    }

    public QueryBuilder<T> greater(Property<T> property, byte[] value) {
        return whereBytes(property, value, c -> c > 0);
    }

    public QueryBuilder<T> greaterOrEqual(Property<T> property, byte[] value) {
        return whereBytes(property, value, c -> c >= 0);
    }
}
